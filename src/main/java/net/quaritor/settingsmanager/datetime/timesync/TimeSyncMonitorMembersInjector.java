package net.quaritor.settingsmanager.datetime.timesync;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import app.datetime.DateTimeManager;
import app.settings.AppConfiguration;

import javax.inject.Provider;

/**
 * Assigns the injected fields of an existing TimeSyncMonitor. TimeSyncMonitorInjector calls the
 * same static methods after it constructs a monitor.
 */
@DaggerGenerated
public final class TimeSyncMonitorMembersInjector implements MembersInjector<TimeSyncMonitor> {
  private final Provider<DateTimeManager> dateTimeManagerProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public TimeSyncMonitorMembersInjector(Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.dateTimeManagerProvider = dateTimeManagerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public void injectMembers(TimeSyncMonitor instance) {
    injectDateTimeManager(instance, dateTimeManagerProvider.get());
    injectAppConfiguration(instance, appConfigurationProvider.get());
  }

  public static MembersInjector<TimeSyncMonitor> create(Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new TimeSyncMonitorMembersInjector(dateTimeManagerProvider, appConfigurationProvider);
  }

  /**
   * The field is assigned directly, so it must stay non-private, and this signature must match its
   * name.
   */
  @InjectedFieldSignature("net.quaritor.settingsmanager.datetime.timesync.TimeSyncMonitor.appConfiguration")
  public static void injectAppConfiguration(TimeSyncMonitor instance,
      AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  @InjectedFieldSignature("net.quaritor.settingsmanager.datetime.timesync.TimeSyncMonitor.dateTimeManager")
  public static void injectDateTimeManager(TimeSyncMonitor instance,
      DateTimeManager dateTimeManager) {
    instance.dateTimeManager = dateTimeManager;
  }
}
