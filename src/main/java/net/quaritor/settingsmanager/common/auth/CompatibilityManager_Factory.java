/*
 * Builds CompatibilityManager objects for Dagger from six providers. The constructor and create
 * only store the providers. Each get resolves them and passes the results to newInstance, which
 * calls the CompatibilityManager constructor directly. The providers are stored in the same order
 * as the constructor's parameters, and that order is kept through create, the fields and get.
 */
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
public final class CompatibilityManager_Factory implements Factory<CompatibilityManager> {
    /**
     * Each provider is stored unresolved, so nothing is fetched until get runs, and each
     * dependency's lifetime is decided by its provider.
     */
    private final Provider<Context> contextProvider;

    private final Provider<DateTimeManager> dateTimeManagerProvider;

    private final Provider<DeviceLocaleManager> deviceLocaleManagerProvider;

    private final Provider<MobileDataManager> mobileDataManagerProvider;

    private final Provider<RawResourceReader> rawResourceReaderProvider;

    /**
     * Unlike the other fields, this one's name has no Provider suffix, but it still holds a
     * provider that get resolves.
     */
    private final Provider<AccessibilitySettingsProvider> accessibilitySettingsProvider;

    /**
     * Parameters and fields follow the same order as the CompatibilityManager constructor, which
     * keeps each provider lined up with its argument in get.
     */
    public CompatibilityManager_Factory(Provider<Context> contextProvider, Provider<DateTimeManager> dateTimeManagerProvider,
                               Provider<DeviceLocaleManager> deviceLocaleManagerProvider, Provider<MobileDataManager> mobileDataManagerProvider,
                               Provider<RawResourceReader> rawResourceReaderProvider,
                               Provider<AccessibilitySettingsProvider> accessibilitySettingsProvider) {
        this.contextProvider = contextProvider;
        this.dateTimeManagerProvider = dateTimeManagerProvider;
        this.deviceLocaleManagerProvider = deviceLocaleManagerProvider;
        this.mobileDataManagerProvider = mobileDataManagerProvider;
        this.rawResourceReaderProvider = rawResourceReaderProvider;
        this.accessibilitySettingsProvider = accessibilitySettingsProvider;
    }

    /**
     * Does the same as the constructor; provider through provider5 map in order onto the six
     * fields.
     */
    public static CompatibilityManager_Factory create(Provider<Context> provider, Provider<DateTimeManager> provider1,
                                             Provider<DeviceLocaleManager> provider2, Provider<MobileDataManager> provider3,
                                             Provider<RawResourceReader> provider4,
                                             Provider<AccessibilitySettingsProvider> provider5) {
        return new CompatibilityManager_Factory(provider, provider1, provider2, provider3, provider4, provider5);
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
        return newInstance(this.contextProvider.get(), this.dateTimeManagerProvider.get(),
                this.deviceLocaleManagerProvider.get(), this.mobileDataManagerProvider.get(),
                this.rawResourceReaderProvider.get(),
                this.accessibilitySettingsProvider.get());
    }
}
