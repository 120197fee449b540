/*
 * Fills a LanguagesActivity's injected fields from three providers. injectMembers sets the
 * branding settings first, through the base-activity injector, then the locale manager, then the
 * resource reader. Each value is read from its provider on every call, so whether instances are
 * shared depends on the providers. The static inject methods each write one field and can be used
 * on their own.
 */
package net.quaritor.settingsmanager.languages;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import net.quaritor.settingsmanager.common.BaseActivity_MembersInjector;
import net.quaritor.settingsmanager.common.data.BrandingConfigurationSettings;
import net.quaritor.settingsmanager.common.utill.RawResourceReader;

import app.settings.locale.DeviceLocaleManager;

import dagger.MembersInjector;

@DaggerGenerated
public final class LanguagesActivity_MembersInjector implements MembersInjector<LanguagesActivity> {
  /**
   * Supplies the branding settings, which go into the BaseActivity part of the instance rather
   * than a field declared here.
   */
  private final Provider<BrandingConfigurationSettings> dataProvider;

  private final Provider<DeviceLocaleManager> deviceLocaleManagerProvider;

  private final Provider<RawResourceReader> utilityProvider;

  public LanguagesActivity_MembersInjector(Provider<BrandingConfigurationSettings> dataProvider,
      Provider<DeviceLocaleManager> deviceLocaleManagerProvider,
      Provider<RawResourceReader> utilityProvider) {
    this.dataProvider = dataProvider;
    this.deviceLocaleManagerProvider = deviceLocaleManagerProvider;
    this.utilityProvider = utilityProvider;
  }

  public static MembersInjector<LanguagesActivity> create(
      Provider<BrandingConfigurationSettings> dataProvider,
      Provider<DeviceLocaleManager> deviceLocaleManagerProvider,
      Provider<RawResourceReader> utilityProvider) {
    return new LanguagesActivity_MembersInjector(dataProvider, deviceLocaleManagerProvider, utilityProvider);
  }

  @Override
  public void injectMembers(LanguagesActivity instance) {
    // The base-class field is set before the subclass fields, so nothing injected here is present
    // before the base class has its settings.
    BaseActivity_MembersInjector.injectBrandingConfigurationSettings(instance, dataProvider.get());
    injectDeviceLocaleManager(instance, deviceLocaleManagerProvider.get());
    injectUtility(instance, utilityProvider.get());
  }

  @InjectedFieldSignature("net.quaritor.settingsmanager.languages.LanguagesActivity.deviceLocaleManager")
  public static void injectDeviceLocaleManager(LanguagesActivity instance,
      DeviceLocaleManager deviceLocaleManager) {
    // Plain field write, so the target field must stay non-private and visible from this package.
    instance.deviceLocaleManager = deviceLocaleManager;
  }

  @InjectedFieldSignature("net.quaritor.settingsmanager.languages.LanguagesActivity.utility")
  public static void injectUtility(LanguagesActivity instance, RawResourceReader utility) {
    // Overwrites any value already present; calling it twice leaves the last one.
    instance.utility = utility;
  }
}
