/*
 * Fills a TimeZoneRegionsActivity's injected fields. It stores a branding-settings provider and a
 * DateTimeManager provider at construction. On each injectMembers call it takes one value from
 * each: the branding settings go through the base-activity injector, and the DateTimeManager is
 * written straight into the activity's field.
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
public final class TimeZoneRegionsActivity_MembersInjector implements MembersInjector<TimeZoneRegionsActivity> {
  private final Provider<BrandingConfigurationSettings> dataProvider;

  private final Provider<DateTimeManager> dateTimeManagerProvider;

  public TimeZoneRegionsActivity_MembersInjector(
      Provider<BrandingConfigurationSettings> dataProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    this.dataProvider = dataProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
  }

  @Override
  public void injectMembers(TimeZoneRegionsActivity instance) {
    // The branding settings field belongs to the base activity, so its static setter in
    // BaseActivity_MembersInjector is reused; it runs before this class's own field is set.
    BaseActivity_MembersInjector.injectBrandingConfigurationSettings(instance, dataProvider.get());
    injectDateTimeManager(instance, dateTimeManagerProvider.get());
  }

  /**
   * Each call makes a new injector around the given providers; nothing is fetched from them yet.
   */
  public static MembersInjector<TimeZoneRegionsActivity> create(
      Provider<BrandingConfigurationSettings> dataProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    return new TimeZoneRegionsActivity_MembersInjector(dataProvider, dateTimeManagerProvider);
  }

  /**
   * Writes the package-visible field directly, replacing any earlier value, and is also what
   * injectMembers uses for that field.
   */
  @InjectedFieldSignature("net.quaritor.settingsmanager.datetime.timezone.TimeZoneRegionsActivity.dateTimeManager")
  public static void injectDateTimeManager(TimeZoneRegionsActivity instance,
      DateTimeManager dateTimeManager) {
    instance.dateTimeManager = dateTimeManager;
  }
}
