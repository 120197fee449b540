/*
 * create wraps two providers in an injector whose injectMembers asks each provider once per call
 * and passes the results to the two static methods, each a plain field write. Calling
 * injectMembers again replaces both fields with the providers' current values. The static methods
 * need no injector object, so they can run without one.
 */
package net.quaritor.settingsmanager.datetime.timesync;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import app.datetime.DateTimeManager;
import app.settings.AppConfiguration;

import javax.inject.Provider;

/**
 * Assigns the injected fields of an existing SntpSyncMonitor. SntpSyncMonitor_Factory calls the
 * same static methods after it constructs a monitor.
 */
@DaggerGenerated
public final class SntpSyncMonitor_MembersInjector implements MembersInjector<SntpSyncMonitor> {
  private final Provider<DateTimeManager> dateTimeManagerProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public SntpSyncMonitor_MembersInjector(Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.dateTimeManagerProvider = dateTimeManagerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  /**
   * The DateTimeManager is assigned before the AppConfiguration; neither value is checked, so
   * whatever a provider returns is stored as is.
   */
  @Override
  public void injectMembers(SntpSyncMonitor instance) {
    injectDateTimeManager(instance, dateTimeManagerProvider.get());
    injectAppConfiguration(instance, appConfigurationProvider.get());
  }

  public static MembersInjector<SntpSyncMonitor> create(Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new SntpSyncMonitor_MembersInjector(dateTimeManagerProvider, appConfigurationProvider);
  }

  /**
   * The field is assigned directly, so it must stay non-private, and this signature must match its
   * name.
   */
  @InjectedFieldSignature("net.quaritor.settingsmanager.datetime.timesync.SntpSyncMonitor.appConfiguration")
  public static void injectAppConfiguration(SntpSyncMonitor instance,
      AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  /**
   * A plain assignment like injectAppConfiguration; the annotation string names the exact field
   * this method writes.
   */
  @InjectedFieldSignature("net.quaritor.settingsmanager.datetime.timesync.SntpSyncMonitor.dateTimeManager")
  public static void injectDateTimeManager(SntpSyncMonitor instance,
      DateTimeManager dateTimeManager) {
    instance.dateTimeManager = dateTimeManager;
  }
}
