/*
 * Fills the injected fields of a CurrentTimeZoneActivity. The constructor only stores two
 * providers. Each injectMembers call then takes a BrandingConfigurationSettings and a
 * DateTimeManager from them and assigns both. The first goes through the base-activity injector,
 * because that field sits on the shared base class; the second is set here directly.
 */
package net.quaritor.settingsmanager.datetime.timezone;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import net.quaritor.settingsmanager.common.BaseActivity_MembersInjector;

import net.quaritor.settingsmanager.common.data.BrandingConfigurationSettings;

import app.datetime.DateTimeManager;

@DaggerGenerated
public final class CurrentTimeZoneActivity_MembersInjector implements MembersInjector<CurrentTimeZoneActivity> {
  private final Provider<BrandingConfigurationSettings> dataProvider;

  private final Provider<DateTimeManager> dateTimeManagerProvider;

  public CurrentTimeZoneActivity_MembersInjector(
      Provider<BrandingConfigurationSettings> dataProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    this.dataProvider = dataProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
  }

  @Override
  public void injectMembers(CurrentTimeZoneActivity instance) {
    // The base-activity field is filled first, so it is already set when the subclass field is
    // assigned on the next line.
    BaseActivity_MembersInjector.injectBrandingConfigurationSettings(instance, dataProvider.get());
    injectDateTimeManager(instance, dateTimeManagerProvider.get());
  }

  /**
   * Returns a new injector each time, and no provider is asked for a value until injectMembers
   * runs.
   */
  public static MembersInjector<CurrentTimeZoneActivity> create(
      Provider<BrandingConfigurationSettings> dataProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    return new CurrentTimeZoneActivity_MembersInjector(dataProvider, dateTimeManagerProvider);
  }

  /**
   * Static, like the base-activity setter used above, so a caller holding a ready DateTimeManager
   * can set this one field without a provider; any earlier value is overwritten.
   */
  @InjectedFieldSignature("net.quaritor.settingsmanager.datetime.timezone.CurrentTimeZoneActivity.dateTimeManager")
  public static void injectDateTimeManager(CurrentTimeZoneActivity instance,
      DateTimeManager dateTimeManager) {
    instance.dateTimeManager = dateTimeManager;
  }
}
