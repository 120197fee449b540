/*
 * Fills a DeviceSecurityActivity's injected fields from three providers. injectMembers sets the
 * branding settings through the base-activity injector, then the app configuration, then the
 * security manager. Each value is read from its provider on every call. The static methods each
 * write one field and can be used separately.
 */
package net.quaritor.settingsmanager.securitylock;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import net.quaritor.settingsmanager.common.BaseActivity_MembersInjector;
import net.quaritor.settingsmanager.common.data.BrandingConfigurationSettings;

import app.settings.AppConfiguration;

import dagger.MembersInjector;

@DaggerGenerated
public final class DeviceSecurityActivity_MembersInjector implements MembersInjector<DeviceSecurityActivity> {
  private final Provider<BrandingConfigurationSettings> dataProvider;

  /**
   * Declared before the app configuration provider, but the constructor takes it last; the field
   * order does not match the parameter order.
   */
  private final Provider<DeviceSecurityManager> deviceSecurityManagerProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * Parameter order is branding settings, app configuration, security manager. Callers must keep
   * it, because create() passes them in that order.
   */
  public DeviceSecurityActivity_MembersInjector(
      Provider<BrandingConfigurationSettings> dataProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<DeviceSecurityManager> deviceSecurityManagerProvider) {
    this.dataProvider = dataProvider;
    this.deviceSecurityManagerProvider = deviceSecurityManagerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  public static MembersInjector<DeviceSecurityActivity> create(
      Provider<BrandingConfigurationSettings> dataProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<DeviceSecurityManager> deviceSecurityManagerProvider) {
    return new DeviceSecurityActivity_MembersInjector(dataProvider, appConfigurationProvider, deviceSecurityManagerProvider);
  }

  @Override
  public void injectMembers(DeviceSecurityActivity instance) {
    BaseActivity_MembersInjector.injectBrandingConfigurationSettings(instance, dataProvider.get());
    // The app configuration is injected before the security manager, which is the reverse of the
    // field declarations above.
    injectAppConfiguration(instance, appConfigurationProvider.get());
    injectDeviceSecurityManager(instance, deviceSecurityManagerProvider.get());
  }

  @InjectedFieldSignature("net.quaritor.settingsmanager.securitylock.DeviceSecurityActivity.deviceSecurityManager")
  public static void injectDeviceSecurityManager(DeviceSecurityActivity instance,
      DeviceSecurityManager deviceSecurityManager) {
    // Direct field write; the target field must remain non-private and visible in this package.
    instance.deviceSecurityManager = deviceSecurityManager;
  }

  @InjectedFieldSignature("net.quaritor.settingsmanager.securitylock.DeviceSecurityActivity.appConfiguration")
  public static void injectAppConfiguration(DeviceSecurityActivity instance,
      AppConfiguration appConfiguration) {
    // Replaces any earlier value without checking it, so a null from the provider is stored as
    // null.
    instance.appConfiguration = appConfiguration;
  }
}
