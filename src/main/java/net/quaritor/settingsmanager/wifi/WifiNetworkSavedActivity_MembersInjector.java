/*
 * Fills a WifiNetworkSavedActivity's injected fields from three providers. injectMembers sets the
 * branding settings through the base-activity injector, then the wifi manager, then the
 * WifiNetworkDialogs helper. Each value is read from its provider on every call. Unlike the
 * WifiActivity injector, this one injects no app configuration.
 */
package net.quaritor.settingsmanager.wifi;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import net.quaritor.settingsmanager.common.BaseActivity_MembersInjector;
import net.quaritor.settingsmanager.common.data.BrandingConfigurationSettings;

import dagger.MembersInjector;

@DaggerGenerated
public final class WifiNetworkSavedActivity_MembersInjector implements MembersInjector<WifiNetworkSavedActivity> {
  /**
   * Supplies settings for the BaseActivity part, written through that class's own injector.
   */
  private final Provider<BrandingConfigurationSettings> dataProvider;

  private final Provider<CustomWifiManager> customWiFiManagerProvider;

  private final Provider<WifiNetworkDialogs> wifiHelperUtilsProvider;

  /**
   * Parameter order matches the field order and the order of injection below.
   */
  public WifiNetworkSavedActivity_MembersInjector(
      Provider<BrandingConfigurationSettings> dataProvider,
      Provider<CustomWifiManager> customWiFiManagerProvider,
      Provider<WifiNetworkDialogs> wifiHelperUtilsProvider) {
    this.dataProvider = dataProvider;
    this.customWiFiManagerProvider = customWiFiManagerProvider;
    this.wifiHelperUtilsProvider = wifiHelperUtilsProvider;
  }

  public static MembersInjector<WifiNetworkSavedActivity> create(
      Provider<BrandingConfigurationSettings> dataProvider,
      Provider<CustomWifiManager> customWiFiManagerProvider,
      Provider<WifiNetworkDialogs> wifiHelperUtilsProvider) {
    return new WifiNetworkSavedActivity_MembersInjector(dataProvider, customWiFiManagerProvider, wifiHelperUtilsProvider);
  }

  @Override
  public void injectMembers(WifiNetworkSavedActivity instance) {
    // The base-class field is set before the subclass fields.
    BaseActivity_MembersInjector.injectBrandingConfigurationSettings(instance, dataProvider.get());
    injectCustomWiFiManager(instance, customWiFiManagerProvider.get());
    injectWifiHelperUtils(instance, wifiHelperUtilsProvider.get());
  }

  @InjectedFieldSignature("net.quaritor.settingsmanager.wifi.WifiNetworkSavedActivity.customWiFiManager")
  public static void injectCustomWiFiManager(WifiNetworkSavedActivity instance,
      CustomWifiManager customWiFiManager) {
    // Plain field write; customWiFiManager must keep that exact name and stay non-private in this
    // package.
    instance.customWiFiManager = customWiFiManager;
  }

  @InjectedFieldSignature("net.quaritor.settingsmanager.wifi.WifiNetworkSavedActivity.wifiHelperUtils")
  public static void injectWifiHelperUtils(WifiNetworkSavedActivity instance,
      WifiNetworkDialogs wifiHelperUtils) {
    // Stores the WifiNetworkDialogs instance in the field named wifiHelperUtils, replacing any
    // previous value.
    instance.wifiHelperUtils = wifiHelperUtils;
  }
}
