/*
 * Fills the four injected fields of a TimeZoneActivity from providers stored at construction.
 * injectMembers sets the base-activity branding settings first, then the DateTimeManager,
 * SntpSyncMonitor and AppConfiguration in that order, each through its own static setter. On every
 * call it asks each provider for a value again, so whether two activities share an object depends
 * on how each provider is bound. The static setters can also be called on their own to set a
 * single field.
 */
package net.quaritor.settingsmanager.datetime.timezone;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import net.quaritor.settingsmanager.common.BaseActivity_MembersInjector;

import net.quaritor.settingsmanager.common.data.BrandingConfigurationSettings;

import net.quaritor.settingsmanager.datetime.timesync.SntpSyncMonitor;

import app.datetime.DateTimeManager;

import app.settings.AppConfiguration;

@DaggerGenerated
public final class TimeZoneActivity_MembersInjector implements MembersInjector<TimeZoneActivity> {
  private final Provider<BrandingConfigurationSettings> dataProvider;

  private final Provider<DateTimeManager> dateTimeManagerProvider;

  /**
   * Supplies the SntpSyncMonitor that ends up in the activity's timeSyncMonitor field; the
   * provider's name and the field's name differ, but the value is passed through unchanged.
   */
  private final Provider<SntpSyncMonitor> timeSyncMonitorProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public TimeZoneActivity_MembersInjector(
      Provider<BrandingConfigurationSettings> dataProvider,
      Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<SntpSyncMonitor> timeSyncMonitorProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.dataProvider = dataProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
    this.timeSyncMonitorProvider = timeSyncMonitorProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public void injectMembers(TimeZoneActivity instance) {
    // The call order fixes the order of the provider.get() calls, so any side effect of obtaining
    // one dependency happens before the later ones are obtained.
    BaseActivity_MembersInjector.injectBrandingConfigurationSettings(instance, dataProvider.get());
    injectDateTimeManager(instance, dateTimeManagerProvider.get());
    injectTimeSyncMonitor(instance, timeSyncMonitorProvider.get());
    injectAppConfiguration(instance, appConfigurationProvider.get());
  }

  /**
   * The argument order must match the constructor, which stores the branding, date-time,
   * sync-monitor and configuration providers in that order; swapping two providers of different
   * types would not compile, since each parameter has its own type.
   */
  public static MembersInjector<TimeZoneActivity> create(
      Provider<BrandingConfigurationSettings> dataProvider,
      Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<SntpSyncMonitor> timeSyncMonitorProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new TimeZoneActivity_MembersInjector(dataProvider, dateTimeManagerProvider, timeSyncMonitorProvider, appConfigurationProvider);
  }

  /**
   * Each setter writes one field directly, and it is the same kind of assignment injectMembers
   * does for that field.
   */
  @InjectedFieldSignature("net.quaritor.settingsmanager.datetime.timezone.TimeZoneActivity.appConfiguration")
  public static void injectAppConfiguration(TimeZoneActivity instance,
      AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  @InjectedFieldSignature("net.quaritor.settingsmanager.datetime.timezone.TimeZoneActivity.dateTimeManager")
  public static void injectDateTimeManager(TimeZoneActivity instance,
      DateTimeManager dateTimeManager) {
    instance.dateTimeManager = dateTimeManager;
  }

  /**
   * Assigns the monitor as given, overwriting any earlier value, including null if a null is
   * passed.
   */
  @InjectedFieldSignature("net.quaritor.settingsmanager.datetime.timezone.TimeZoneActivity.timeSyncMonitor")
  public static void injectTimeSyncMonitor(TimeZoneActivity instance,
      SntpSyncMonitor timeSyncMonitor) {
    instance.timeSyncMonitor = timeSyncMonitor;
  }
}
