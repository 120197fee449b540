/*
 * Fills a WifiActivity's injected fields from four providers. injectMembers sets the branding
 * settings through the base-activity injector, then the wifi manager, the app configuration and
 * the WifiNetworkDialogs helper, in that order. Each value is read from its provider on every
 * call. The static inject methods each write one field and can be used independently.
 */
package net.quaritor.settingsmanager.wifi;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import net.quaritor.settingsmanager.common.BaseActivity_MembersInjector;
import net.quaritor.settingsmanager.common.data.BrandingConfigurationSettings;

import app.settings.AppConfiguration;

import dagger.MembersInjector;

@DaggerGenerated
public final class WifiActivity_MembersInjector implements MembersInjector<WifiActivity> {
  /**
   * Supplies the branding settings for the BaseActivity part of the instance.
   */
  private final Provider<BrandingConfigurationSettings> dataProvider;

  private final Provider<CustomWifiManager> customWiFiManagerProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * The provider's name differs from the type it supplies; the field it fills is wifiHelperUtils,
   * of type WifiNetworkDialogs.
   */
  private final Provider<WifiNetworkDialogs> wifiHelperUtilsProvider;

  /**
   * The four parameters have distinct types, so a swapped argument fails to compile rather than
   * injecting the wrong value.
   */
  public WifiActivity_MembersInjector(Provider<BrandingConfigurationSettings> dataProvider,
      Provider<CustomWifiManager> customWiFiManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<WifiNetworkDialogs> wifiHelperUtilsProvider) {
    this.dataProvider = dataProvider;
    this.customWiFiManagerProvider = customWiFiManagerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.wifiHelperUtilsProvider = wifiHelperUtilsProvider;
  }

  public static MembersInjector<WifiActivity> create(
      Provider<BrandingConfigurationSettings> dataProvider,
      Provider<CustomWifiManager> customWiFiManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<WifiNetworkDialogs> wifiHelperUtilsProvider) {
    return new WifiActivity_MembersInjector(dataProvider, customWiFiManagerProvider, appConfigurationProvider, wifiHelperUtilsProvider);
  }

  @Override
  public void injectMembers(WifiActivity instance) {
    // The base-class field is set first; the three WifiActivity fields follow in the same order as
    // the constructor parameters.
    BaseActivity_MembersInjector.injectBrandingConfigurationSettings(instance, dataProvider.get());
    injectCustomWiFiManager(instance, customWiFiManagerProvider.get());
    injectAppConfiguration(instance, appConfigurationProvider.get());
    injectWifiHelperUtils(instance, wifiHelperUtilsProvider.get());
  }

  @InjectedFieldSignature("net.quaritor.settingsmanager.wifi.WifiActivity.customWiFiManager")
  public static void injectCustomWiFiManager(WifiActivity instance,
      CustomWifiManager customWiFiManager) {
    // Direct field write, so customWiFiManager must stay non-private and package-visible, with
    // that exact capitalisation.
    instance.customWiFiManager = customWiFiManager;
  }

  @InjectedFieldSignature("net.quaritor.settingsmanager.wifi.WifiActivity.appConfiguration")
  public static void injectAppConfiguration(WifiActivity instance,
      AppConfiguration appConfiguration) {
    // Replaces any earlier value without a null check.
    instance.appConfiguration = appConfiguration;
  }

  @InjectedFieldSignature("net.quaritor.settingsmanager.wifi.WifiActivity.wifiHelperUtils")
  public static void injectWifiHelperUtils(WifiActivity instance, WifiNetworkDialogs wifiHelperUtils
      ) {
    // Stores the WifiNetworkDialogs instance in the field named wifiHelperUtils.
    instance.wifiHelperUtils = wifiHelperUtils;
  }
}
