package net.quaritor.settingsmanager.datetime.timesync;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import app.datetime.DateTimeManager;
import app.settings.AppConfiguration;

import javax.inject.Provider;

/**
 * Builds SntpSyncMonitor through its constructor, then assigns its two injected fields.
 */
@DaggerGenerated
public final class TimeSyncMonitorInjector implements Factory<SntpSyncMonitor> {
    private final Provider<SntpClient> monitorProvider;

    private final Provider<DateTimeManager> dateTimeManagerProvider;

    private final Provider<AppConfiguration> appConfigurationProvider;

    public TimeSyncMonitorInjector(Provider<SntpClient> monitorProvider,
            Provider<DateTimeManager> dateTimeManagerProvider,
            Provider<AppConfiguration> appConfigurationProvider) {
        this.monitorProvider = monitorProvider;
        this.dateTimeManagerProvider = dateTimeManagerProvider;
        this.appConfigurationProvider = appConfigurationProvider;
    }

    @Override
    public SntpSyncMonitor get() {
        SntpSyncMonitor instance = newInstance(monitorProvider.get());
        // These fields are set after construction, so the SntpSyncMonitor constructor cannot use
        // dateTimeManager or appConfiguration.
        TimeSyncMonitorMembersInjector.injectDateTimeManager(instance, dateTimeManagerProvider.get());
        TimeSyncMonitorMembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
        return instance;
    }

    public static TimeSyncMonitorInjector create(Provider<SntpClient> monitorProvider,
            Provider<DateTimeManager> dateTimeManagerProvider,
            Provider<AppConfiguration> appConfigurationProvider) {
        return new TimeSyncMonitorInjector(monitorProvider, dateTimeManagerProvider, appConfigurationProvider);
    }

    public static SntpSyncMonitor newInstance(SntpClient monitor) {
        return new SntpSyncMonitor(monitor);
    }
}
