package net.quaritor.settingsmanager.common.auth;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import app.datetime.DateTimeManager;
import app.settings.locale.DeviceLocaleManager;
import app.settings.mobile.MobileDataManager;
import accessibility.AccessibilitySettingsProvider;

import net.quaritor.settingsmanager.common.utill.RawResourceReader;

@DaggerGenerated
public final class AuthManager_Factory implements Factory<CompatibilityManager> {
    private final Provider<Context> contextProvider;

    private final Provider<DateTimeManager> dataSourceProvider;

    private final Provider<DeviceLocaleManager> storageProvider;

    private final Provider<MobileDataManager> networkProvider;

    private final Provider<RawResourceReader> settingsProvider;

    private final Provider<AccessibilitySettingsProvider> preferencesProvider;

    public AuthManager_Factory(Provider<Context> contextProvider, Provider<DateTimeManager> dataSourceProvider,
                               Provider<DeviceLocaleManager> storageProvider, Provider<MobileDataManager> networkProvider,
                               Provider<RawResourceReader> settingsProvider,
                               Provider<AccessibilitySettingsProvider> preferencesProvider) {
        this.contextProvider = contextProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.storageProvider = storageProvider;
        this.networkProvider = networkProvider;
        this.settingsProvider = settingsProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static AuthManager_Factory create(Provider<Context> provider, Provider<DateTimeManager> provider1,
                                             Provider<DeviceLocaleManager> provider2, Provider<MobileDataManager> provider3,
                                             Provider<RawResourceReader> provider4,
                                             Provider<AccessibilitySettingsProvider> provider5) {
        return new AuthManager_Factory(provider, provider1, provider2, provider3, provider4, provider5);
    }

    /**
     * Arguments must stay in the CompatibilityManager constructor's order. Reordering same-typed
     * providers here would not be caught.
     */
    public static CompatibilityManager newInstance(Context context, DateTimeManager dateTimeManager,
                                                   DeviceLocaleManager deviceLocaleManager,
                                                   MobileDataManager mobileDataManager,
                                                   RawResourceReader rawResourceReader,
                                                   AccessibilitySettingsProvider accessibilitySettingsProvider) {
        return new CompatibilityManager(context, dateTimeManager, deviceLocaleManager, mobileDataManager,
                rawResourceReader, accessibilitySettingsProvider);
    }

    @Override
    public CompatibilityManager get() {
        // All six providers are resolved on every call, in constructor order, and a new manager is
        // built each time.
        return newInstance(this.contextProvider.get(), this.dataSourceProvider.get(),
                this.storageProvider.get(), this.networkProvider.get(),
                this.settingsProvider.get(),
                this.preferencesProvider.get());
    }
}
