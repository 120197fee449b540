/*
 * Fills the four injected fields of a DisplayActivity from providers kept since construction.
 * injectMembers sets the base-activity branding settings first, then AppConfiguration, the
 * brightness controller and the screen settings manager, in that order. Each comes from one get()
 * on its provider per call. The controller provider and the manager provider are separate, so the
 * activity's screenManager is not necessarily the object the controller was built with, unless the
 * binding returns a shared instance.
 */
package net.quaritor.settingsmanager.display;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import net.quaritor.settingsmanager.common.BaseActivity_MembersInjector;

import net.quaritor.settingsmanager.common.data.BrandingConfigurationSettings;

import app.settings.AppConfiguration;

@DaggerGenerated
public final class DisplayActivity_MembersInjector implements MembersInjector<DisplayActivity> {
  private final Provider<BrandingConfigurationSettings> dataProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * Supplies a ScreenBrightnessController, which is stored in the activity field named
   * brightnessUpdater; the type and field names differ, but the value passes through unchanged.
   */
  private final Provider<ScreenBrightnessController> brightnessUpdaterProvider;

  private final Provider<ScreenSettingsManager> screenManagerProvider;

  public DisplayActivity_MembersInjector(
      Provider<BrandingConfigurationSettings> dataProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<ScreenBrightnessController> brightnessUpdaterProvider,
      Provider<ScreenSettingsManager> screenManagerProvider) {
    this.dataProvider = dataProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.brightnessUpdaterProvider = brightnessUpdaterProvider;
    this.screenManagerProvider = screenManagerProvider;
  }

  @Override
  public void injectMembers(DisplayActivity instance) {
    // The base-class branding field is set before the subclass fields.
    BaseActivity_MembersInjector.injectBrandingConfigurationSettings(instance, dataProvider.get());
    injectAppConfiguration(instance, appConfigurationProvider.get());
    // The controller is obtained before screenManagerProvider.get() runs on the next line. If
    // building the controller asks for its own ScreenSettingsManager, that request happens
    // separately from this one.
    injectBrightnessUpdater(instance, brightnessUpdaterProvider.get());
    injectScreenManager(instance, screenManagerProvider.get());
  }

  /**
   * The four providers must be given in the same order the constructor stores them; each call
   * returns a new injector and fetches nothing yet.
   */
  public static MembersInjector<DisplayActivity> create(
      Provider<BrandingConfigurationSettings> dataProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<ScreenBrightnessController> brightnessUpdaterProvider,
      Provider<ScreenSettingsManager> screenManagerProvider) {
    return new DisplayActivity_MembersInjector(dataProvider, appConfigurationProvider, brightnessUpdaterProvider, screenManagerProvider);
  }

  @InjectedFieldSignature("net.quaritor.settingsmanager.display.DisplayActivity.appConfiguration")
  public static void injectAppConfiguration(DisplayActivity instance,
      AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  /**
   * Static setter that writes the controller into the activity's brightnessUpdater field,
   * overwriting any earlier value; injectMembers uses it, and it can also be called alone.
   */
  @InjectedFieldSignature("net.quaritor.settingsmanager.display.DisplayActivity.brightnessUpdater")
  public static void injectBrightnessUpdater(DisplayActivity instance,
      ScreenBrightnessController brightnessUpdater) {
    instance.brightnessUpdater = brightnessUpdater;
  }

  @InjectedFieldSignature("net.quaritor.settingsmanager.display.DisplayActivity.screenManager")
  public static void injectScreenManager(DisplayActivity instance,
      ScreenSettingsManager screenManager) {
    instance.screenManager = screenManager;
  }
}
