/*
 * Dagger wiring for SntpSyncMonitor, which receives its SntpClient through the constructor and its
 * DateTimeManager and AppConfiguration as fields. get constructs the monitor from the client
 * provider, then passes the other two providers' results to the static methods of
 * SntpSyncMonitor_MembersInjector, so a monitor is fully set only when get returns. newInstance
 * alone yields a monitor whose two fields are still unset.
 */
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
public final class SntpSyncMonitor_Factory implements Factory<SntpSyncMonitor> {
    private final Provider<SntpClient> sntpClientProvider;

    private final Provider<DateTimeManager> dateTimeManagerProvider;

    private final Provider<AppConfiguration> appConfigurationProvider;

    public SntpSyncMonitor_Factory(Provider<SntpClient> sntpClientProvider,
            Provider<DateTimeManager> dateTimeManagerProvider,
            Provider<AppConfiguration> appConfigurationProvider) {
        this.sntpClientProvider = sntpClientProvider;
        this.dateTimeManagerProvider = dateTimeManagerProvider;
        this.appConfigurationProvider = appConfigurationProvider;
    }

    @Override
    public SntpSyncMonitor get() {
        // The client comes first because construction needs it; the two field writes that follow
        // are plain assignments, so their order does not affect either.
        SntpSyncMonitor instance = newInstance(sntpClientProvider.get());
        // These fields are set after construction, so the SntpSyncMonitor constructor cannot use
        // dateTimeManager or appConfiguration.
        SntpSyncMonitor_MembersInjector.injectDateTimeManager(instance, dateTimeManagerProvider.get());
        SntpSyncMonitor_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
        return instance;
    }

    public static SntpSyncMonitor_Factory create(Provider<SntpClient> sntpClientProvider,
            Provider<DateTimeManager> dateTimeManagerProvider,
            Provider<AppConfiguration> appConfigurationProvider) {
        return new SntpSyncMonitor_Factory(sntpClientProvider, dateTimeManagerProvider, appConfigurationProvider);
    }

    public static SntpSyncMonitor newInstance(SntpClient sntpClient) {
        return new SntpSyncMonitor(sntpClient);
    }
}
