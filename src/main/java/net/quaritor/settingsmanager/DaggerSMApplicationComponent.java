/*
 * Assembles the application's dependency graph: one root object owns the application-wide
 * instances, and nested builder and component pairs serve services, retained activity scopes,
 * activities, ViewModels, fragments and views. Builder.build requires an ApplicationContextModule
 * and then runs the constructor, which stores the module and fills every provider field in
 * initialize without building anything yet. Each nested component keeps a reference to the root
 * and calls get() on the root's provider fields when it injects or creates an object. For a
 * memoized binding, the first request builds the value and its dependencies through
 * SwitchingProvider, and later requests reuse the cached instance. Other objects, such as
 * BrandingConfigurationSettings, DeviceLocaleManager, ScreenBrightnessController and
 * HomeViewModel, are built fresh on each request, and each child builder needs its required
 * argument set before build().
 */
package net.quaritor.settingsmanager;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import net.quaritor.settingsmanager.apn.AddApnsActivity;
import net.quaritor.settingsmanager.apn.ApnActivity;
import net.quaritor.settingsmanager.apn.ApnManager;
import net.quaritor.settingsmanager.bluetooth.BluetoothActivity;
import net.quaritor.settingsmanager.bluetooth.service.BluetoothRestrictionService;
import net.quaritor.settingsmanager.common.error.ErrorActivity;
import net.quaritor.settingsmanager.common.receivers.MCAgentCommandReceiver;
import net.quaritor.settingsmanager.dashboard.HomeActivity;
import net.quaritor.settingsmanager.datetime.timezone.CurrentTimeZoneActivity;
import net.quaritor.settingsmanager.datetime.timezone.TimeZoneActivity;
import net.quaritor.settingsmanager.datetime.timezone.TimeZoneDetailActivity;
import net.quaritor.settingsmanager.datetime.timezone.TimeZoneRegionsActivity;
import net.quaritor.settingsmanager.datetime.timezone.TimeZoneSubRegionsActivity;
import net.quaritor.settingsmanager.display.DisplayActivity;
import net.quaritor.settingsmanager.languages.LanguagesActivity;
import net.quaritor.settingsmanager.securitylock.DeviceSecurityActivity;
import net.quaritor.settingsmanager.sound.SoundActivity;
import net.quaritor.settingsmanager.wifi.WifiActivity;
import net.quaritor.settingsmanager.wifi.WifiNetworkSavedActivity;
import net.quaritor.settingsmanager.wifi.WifiNetworkDialogs;

/**
 * Root of the component tree. Each Builder.build() call creates one instance with its own set of
 * singletons. Every nested component keeps a reference to this object and reaches shared instances
 * only through its provider fields, so two roots never share state.
 */
@dagger.internal.DaggerGenerated
public final class DaggerSMApplicationComponent extends net.quaritor.settingsmanager.HiltComponents.SingletonC {
    /**
     * The only source of Context in this graph. Many SwitchingProvider cases pass it to
     * provideContext, and getHiltInternalFactoryFactory passes it to provideApplication, so it
     * must be set before any get().
     */
    private final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;

    /**
     * This self-reference is handed to each provider so they read this component's fields lazily,
     * at get() time.
     */
    private final DaggerSMApplicationComponent singletonCImpl = this;

    /**
     * These provider fields are assigned in initialize rather than at declaration. A read before
     * initialize returns sees null.
     */
    private Provider<app.datetime.DateTimeManager> dateTimeManagerProvider;

    /**
     * Id 4 calls GsonFactory.provideGson once. Within this component its only consumer is case 3,
     * which hands it to RawResourceReader.
     */
    private Provider<Gson> gsonProvider;

    /**
     * A single reader is shared by CompatibilityManager, both locale managers, ApnManager,
     * HomeActivity and LanguagesActivity, so any state it holds is visible to all of them.
     */
    private Provider<net.quaritor.settingsmanager.common.utill.RawResourceReader> rawResourceReaderProvider;

    /**
     * Read by case 1 for CompatibilityManager and injected into HomeActivity. Both get the same
     * instance.
     */
    private Provider<app.settings.mobile.MobileDataManager> mobileDataManagerProvider;

    /**
     * Read by case 1 and by every HomeViewModel, so the two paths share one settings provider.
     */
    private Provider<accessibility.AccessibilitySettingsProvider> accessibilitySettingsProvider;

    /**
     * Read only by case 0. CompatibilityManager is therefore built as part of the first
     * AppConfiguration request and never requested on its own.
     */
    private Provider<net.quaritor.settingsmanager.common.auth.CompatibilityManager> compatibilityManagerProvider;

    /**
     * The most widely shared binding. The receiver, the Bluetooth service, several activities,
     * case 7, HomeViewModel and the SntpSyncMonitor injection all read it. Whichever caller asks
     * first pays for building the whole chain behind it.
     */
    private Provider<app.settings.AppConfiguration> appConfigurationProvider;

    /**
     * Held at application scope and served by a plain provider, not through the ViewModel map. One
     * instance is therefore shared by MCAgentCommandReceiver and every HomeViewModel.
     */
    private Provider<net.quaritor.settingsmanager.dashboard.AccessibilityViewModel> accessibilityViewModelProvider;

    /**
     * One ApnManager is shared by ApnActivity and AddApnsActivity, so changes made through one are
     * seen by the other.
     */
    private Provider<ApnManager> apnManagerProvider;

    /**
     * Unlike the other fields, this holds a bare SwitchingProvider. In this component it is read
     * only inside initialize, where it is wrapped to form bluetoothAdapterProvider.
     */
    private Provider<net.quaritor.settingsmanager.bluetooth.module.DefaultBluetoothAdapterProvider> defaultBluetoothAdapterProvider;

    /**
     * The raw Provider cast in initialize skips the generic type check. The object from case 9 is
     * only checked as a BluetoothAdapterProvider when BluetoothActivity's injector receives it.
     */
    private Provider<net.quaritor.settingsmanager.bluetooth.module.BluetoothAdapterProvider> bluetoothAdapterProvider;

    /**
     * Used only by BluetoothActivity injection, so every BluetoothActivity instance works with the
     * same manager.
     */
    private Provider<settings.bluetooth.CustomBluetoothManager> customBluetoothManagerProvider;

    /**
     * Injected as the visibility timer of every BluetoothActivity. Timer state outlives any single
     * activity because the instance is cached for the component's life.
     */
    private Provider<net.quaritor.settingsmanager.bluetooth.ConnectionTimer> connectionTimerProvider;

    /**
     * Injected as BluetoothActivity's connection helper and shared by all of them.
     */
    private Provider<net.quaritor.settingsmanager.bluetooth.BluetoothProfileConnector> bluetoothProfileConnectorProvider;

    /**
     * Only HomeActivity receives it. It is built from the application Context, not from the
     * activity.
     */
    private Provider<net.quaritor.settingsmanager.flashlight.FlashLightManager> flashLightManagerProvider;

    /**
     * Only TimeZoneActivity receives it. Its first get() also pulls DateTimeManager and
     * AppConfiguration through injectSntpSyncMonitor.
     */
    private Provider<net.quaritor.settingsmanager.datetime.timesync.SntpSyncMonitor> sntpSyncMonitorProvider;

    /**
     * Read only by case 15. It is built the first time a ScreenSettingsManager is needed.
     */
    private Provider<net.quaritor.settingsmanager.display.DeviceSettingsSelector> deviceSettingsSelectorProvider;

    /**
     * Shared by DisplayActivity and by every ScreenBrightnessController built in ActivityCImpl, so
     * all of them drive the same manager.
     */
    private Provider<net.quaritor.settingsmanager.display.ScreenSettingsManager> screenSettingsManagerProvider;

    /**
     * Only DeviceSecurityActivity receives it.
     */
    private Provider<net.quaritor.settingsmanager.securitylock.DeviceSecurityManager> deviceSecurityManagerProvider;

    /**
     * Only SoundActivity receives it.
     */
    private Provider<net.quaritor.settingsmanager.sound.SoundManager> soundManagerProvider;

    /**
     * WifiActivity and WifiNetworkSavedActivity receive the same manager, so saved-network state
     * is shared between the two screens.
     */
    private Provider<net.quaritor.settingsmanager.wifi.CustomWifiManager> customWiFiManagerProvider;

    /**
     * Injected into the wifiHelperUtils member of both Wi-Fi activities. One WifiNetworkDialogs
     * instance serves both.
     */
    private Provider<WifiNetworkDialogs> wifiNetworkDialogsProvider;

    /**
     * The module is stored before initialize runs. The providers read this field only when get()
     * is called, so it must not change afterwards.
     */
    private DaggerSMApplicationComponent(dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModuleParam) {
        // The field is final, so this assignment is the only one. Any later provider get() sees
        // the module passed to build().
        this.applicationContextModule = applicationContextModuleParam;
        // When this returns, every provider field is non-null but no singleton exists yet. The
        // first get() on any field triggers construction.
        initialize(applicationContextModuleParam);
    }

    /**
     * A new detector and a new CertificateDetector are built per call. The only caller is case 0,
     * which runs once.
     */
    private net.quaritor.settingsmanager.common.auth.ApplicationSignatureDetector applicationSignatureDetector() {
        // The CertificateDetector is created inline rather than through a provider field, so no
        // other binding in this component can reach it.
        return new net.quaritor.settingsmanager.common.auth.ApplicationSignatureDetector(new net.quaritor.settingsmanager.common.auth.CertificateDetector());
    }

    /**
     * A new instance is built per call, with a new ValuesHolder each time. Its only caller is
     * deviceLocaleManager().
     */
    private app.settings.locale.BluebirdDeviceLocaleManager bluebirdDeviceLocaleManager() {
        // The Context comes from the module on each call, while the RawResourceReader is the
        // memoized instance. Only the ValuesHolder is new per call.
        return new app.settings.locale.BluebirdDeviceLocaleManager(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), rawResourceReaderProvider.get(), new net.quaritor.settingsmanager.common.utill.ValuesHolder());
    }

    /**
     * This binding is not memoized, so every call builds a new DeviceLocaleManager with its own
     * BluebirdDeviceLocaleManager. Both share the singleton RawResourceReader.
     */
    private app.settings.locale.DeviceLocaleManager deviceLocaleManager() {
        // Java evaluates arguments left to right, so the Context is fetched first, then the new
        // BluebirdDeviceLocaleManager is built, then the shared reader is read. The first call
        // happens in case 1; later calls come from LanguagesActivity injection.
        return new app.settings.locale.DeviceLocaleManager(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), bluebirdDeviceLocaleManager(), rawResourceReaderProvider.get());
    }

    /**
     * A new SntpClient with a new SystemClock is built per call. The only caller is case 14, which
     * runs once per component.
     */
    private net.quaritor.settingsmanager.datetime.timesync.SntpClient sntpClient() {
        // Neither the client nor its clock is stored in any provider field, so the SntpSyncMonitor
        // is the only object that holds them.
        return new net.quaritor.settingsmanager.datetime.timesync.SntpClient(new net.quaritor.settingsmanager.datetime.timesync.SystemClock());
    }

    /**
     * injectAccessibilityViewModel receives the AccessibilityViewModel singleton, the same instance every
     * HomeViewModel gets. Both members stay unset until inject(MCAgentCommandReceiver) has run.
     */
    private MCAgentCommandReceiver injectCommandReceiver(MCAgentCommandReceiver instance) {
        // If no AppConfiguration exists yet, this get() builds it and its whole dependency chain
        // before the receiver gets its first member.
        net.quaritor.settingsmanager.common.receivers.MCAgentCommandReceiver_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
        // Case 7 reads appConfigurationProvider, which the line above has already cached, so
        // AccessibilityViewModel wraps the same AppConfiguration the receiver just received.
        net.quaritor.settingsmanager.common.receivers.MCAgentCommandReceiver_MembersInjector.injectAccessibilityViewModel(instance, accessibilityViewModelProvider.get());
        return instance;
    }

    /**
     * Members are set after construction, in this order: DateTimeManager first, then
     * AppConfiguration. Both values are the application-wide singletons.
     */
    private net.quaritor.settingsmanager.datetime.timesync.SntpSyncMonitor injectSntpSyncMonitor(
            net.quaritor.settingsmanager.datetime.timesync.SntpSyncMonitor instance) {
        // DateTimeManager may already exist because case 1 builds it while constructing
        // AppConfiguration. Either way, the monitor and the time zone activities share the same
        // instance.
        net.quaritor.settingsmanager.datetime.timesync.SntpSyncMonitor_MembersInjector.injectDateTimeManager(instance, dateTimeManagerProvider.get());
        // If this is the first AppConfiguration request in the component, the full chain from case
        // 0 is built here, inside the monitor's own memoized construction.
        net.quaritor.settingsmanager.datetime.timesync.SntpSyncMonitor_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
        return instance;
    }

    /**
     * SwitchingProvider.get() reads the other provider fields only when it is called, not when it
     * is built. That is why these assignments do not have to follow dependency order. For example,
     * appConfigurationProvider (id 0) is assigned after compatibilityManagerProvider (id 1), which
     * it uses. Every field must be set before any get() runs; the constructor guarantees this by
     * calling initialize before the component is returned.
     */
    private void initialize(final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModuleParam) {
        // Each id selects the matching case in SwitchingProvider.get. Here id 2 builds
        // DateTimeManager from the application Context alone.
        this.dateTimeManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.datetime.DateTimeManager>(singletonCImpl, 2));
        // DoubleCheck makes the first get() build the value under a lock, so concurrent first
        // callers still receive one Gson instance.
        this.gsonProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 4));
        // Case 3 reads gsonProvider only when it runs, so the single Gson backs the single
        // RawResourceReader regardless of assignment order.
        this.rawResourceReaderProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<net.quaritor.settingsmanager.common.utill.RawResourceReader>(singletonCImpl, 3));
        // Id 5 builds MobileDataManager. It is read by case 1 and by HomeActivity injection.
        this.mobileDataManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.settings.mobile.MobileDataManager>(singletonCImpl, 5));
        // Id 6 builds AccessibilitySettingsProvider. It is read by case 1 and by
        // HomeViewModelProvider.
        this.accessibilitySettingsProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<accessibility.AccessibilitySettingsProvider>(singletonCImpl, 6));
        // Case 1 reads four other memoized fields, so CompatibilityManager holds the same
        // DateTimeManager, MobileDataManager, RawResourceReader and AccessibilitySettingsProvider
        // that activities receive.
        this.compatibilityManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<net.quaritor.settingsmanager.common.auth.CompatibilityManager>(singletonCImpl, 1));
        // Each DoubleCheck-wrapped binding is built at most once per DaggerSMApplicationComponent and then
        // shared. The first appConfigurationProvider.get() builds the whole chain: case 1, which
        // in turn needs cases 2, 5, 3 (which needs 4) and 6, and only then AppConfiguration
        // itself.
        this.appConfigurationProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.settings.AppConfiguration>(singletonCImpl, 0));
        // The first request here also builds AppConfiguration through case 7 if nothing has
        // requested it yet.
        this.accessibilityViewModelProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<net.quaritor.settingsmanager.dashboard.AccessibilityViewModel>(singletonCImpl, 7));
        // Id 8 builds ApnManager with the shared RawResourceReader.
        this.apnManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ApnManager>(singletonCImpl, 8));
        // This provider is not memoized, so each direct get() builds a new
        // DefaultBluetoothAdapterProvider. The one shared instance comes only through
        // bluetoothAdapterProvider. That wrapper reads this field at the moment it is assigned, so
        // it must stay below this line; if it moved above, it would wrap null.
        this.defaultBluetoothAdapterProvider = new SwitchingProvider<>(singletonCImpl, 9);
        // The default adapter provider also serves the BluetoothAdapterProvider binding.
        this.bluetoothAdapterProvider = dagger.internal.DoubleCheck.provider((Provider) defaultBluetoothAdapterProvider);
        // Ids 10 to 13 have no dependencies on other bindings. Each needs at most the application
        // Context.
        this.customBluetoothManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<settings.bluetooth.CustomBluetoothManager>(singletonCImpl, 10));
        // Id 11 builds ConnectionTimer, which BluetoothActivity receives as its visibility timer.
        this.connectionTimerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<net.quaritor.settingsmanager.bluetooth.ConnectionTimer>(singletonCImpl, 11));
        // Id 12 builds BluetoothProfileConnector, which BluetoothActivity receives as its
        // connection helper.
        this.bluetoothProfileConnectorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<net.quaritor.settingsmanager.bluetooth.BluetoothProfileConnector>(singletonCImpl, 12));
        // Id 13 builds FlashLightManager, which only HomeActivity receives.
        this.flashLightManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<net.quaritor.settingsmanager.flashlight.FlashLightManager>(singletonCImpl, 13));
        // Case 14 performs member injection inside the memoized get. The cached monitor is
        // therefore already fully injected when any caller first sees it.
        this.sntpSyncMonitorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<net.quaritor.settingsmanager.datetime.timesync.SntpSyncMonitor>(singletonCImpl, 14));
        // Id 16 is assigned before id 15, but case 15 fetches it lazily, so the order of these two
        // lines has no effect.
        this.deviceSettingsSelectorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<net.quaritor.settingsmanager.display.DeviceSettingsSelector>(singletonCImpl, 16));
        // Id 15 builds ScreenSettingsManager around the DeviceSettingsSelector from id 16.
        this.screenSettingsManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<net.quaritor.settingsmanager.display.ScreenSettingsManager>(singletonCImpl, 15));
        // Ids 17 to 19 each need only the application Context.
        this.deviceSecurityManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<net.quaritor.settingsmanager.securitylock.DeviceSecurityManager>(singletonCImpl, 17));
        this.soundManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<net.quaritor.settingsmanager.sound.SoundManager>(singletonCImpl, 18));
        // Id 19 builds CustomWifiManager, which both Wi-Fi activities share.
        this.customWiFiManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<net.quaritor.settingsmanager.wifi.CustomWifiManager>(singletonCImpl, 19));
        // Id 20 builds WifiNetworkDialogs with no arguments, and the instance is then shared by
        // both Wi-Fi activities.
        this.wifiNetworkDialogsProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<WifiNetworkDialogs>(singletonCImpl, 20));
    }

    /**
     * The constructor is private, so this builder is the only way to create a component.
     */
    public static Builder builder() {
        // Each call starts with an empty builder. The module must be supplied again on every new
        // builder.
        return new Builder();
    }

    /**
     * Each call returns a new builder, so each service gets its own ServiceCImpl over the shared
     * singletons.
     */
    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Needs no argument, so build() on the returned builder cannot fail a requirement check. Every
     * retained component it makes shares this root's singletons.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public void inject(MCAgentCommandReceiver arg0) {
        // Members are set in place on a receiver created elsewhere; the returned reference is
        // discarded.
        injectCommandReceiver(arg0);
    }

    /**
     * The body is empty. SMApplication receives no members from this component, and calling it
     * builds no singleton.
     */
    @Override
    public void inject(SMApplication arg0) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // An empty set means no binding in this graph contributes a value for this flag.
        return Collections.emptySet();
    }

    /**
     * Collects modules before build(). Only applicationContextModule is kept; the other setters
     * only null-check their argument.
     */
    public static final class Builder {
        private dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;

        /**
         * Private, so a Builder is obtained only through builder().
         */
        private Builder() {
        }

        /**
         * Returns this for chaining. A second call replaces the earlier module.
         */
        public Builder applicationContextModule(dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModuleParam) {
            // A null argument is rejected here with a NullPointerException, not later at build
            // time.
            this.applicationContextModule = dagger.internal.Preconditions.checkNotNull(applicationContextModuleParam);
            return this;
        }

        /**
         * The argument is null-checked and then discarded; it has no effect on what the component
         * builds.
         */
        @Deprecated
        public Builder gsonModule(net.quaritor.settingsmanager.modules.GsonModule gsonModuleParam) {
            dagger.internal.Preconditions.checkNotNull(gsonModuleParam);
            return this;
        }

        /**
         * Like gsonModule, this checks the argument for null and otherwise ignores it.
         */
        @Deprecated
        public Builder fragmentGetContextFixModule(dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule fragmentGetContextFixModuleParam) {
            dagger.internal.Preconditions.checkNotNull(fragmentGetContextFixModuleParam);
            return this;
        }

        /**
         * Throws IllegalStateException if applicationContextModule was never set. It is the only
         * required module.
         */
        public net.quaritor.settingsmanager.HiltComponents.SingletonC build() {
            dagger.internal.Preconditions.checkBuilderRequirement(applicationContextModule, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
            // Each build() yields an independent component with its own memoized instances. Two
            // builds never share singletons, even from the same builder.
            return new DaggerSMApplicationComponent(applicationContextModule);
        }
    }

    /**
     * One provider class serves every singleton binding and picks what to build by id. The id
     * passed in initialize must match the case that builds the field's declared type. The casts
     * are unchecked, so a mismatch shows up as a ClassCastException where the value is used, not
     * here.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
        /**
         * The class is static, so it reaches the component's fields and helper methods only
         * through this reference.
         */
        private final DaggerSMApplicationComponent singletonCImpl;

        /**
         * Fixed at construction. It selects the branch in get, for example 0 for AppConfiguration
         * and 20 for WifiNetworkDialogs.
         */
        private final int id;

        SwitchingProvider(DaggerSMApplicationComponent singletonCImplParam, int idParam) {
            this.singletonCImpl = singletonCImplParam;
            this.id = idParam;
        }

        @Override
        public T get() {
            // The switch caches nothing itself: each call runs the case again and returns a new
            // object. That is why initialize wraps every id except 9 in DoubleCheck.
            switch (id) {
                case 0:
                    // applicationSignatureDetector() builds a new ApplicationSignatureDetector on every call,
                    // but this case runs once because appConfigurationProvider is memoized.
                    return (T) new app.settings.AppConfiguration(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.applicationSignatureDetector(), singletonCImpl.compatibilityManagerProvider.get());

                // Of the six arguments, only deviceLocaleManager() is not memoized. The other five
                // are shared instances.
                case 1:
                    // CompatibilityManager gets its own DeviceLocaleManager from
                    // deviceLocaleManager(). This is not the instance LanguagesActivity receives,
                    // because that method is not memoized.
                    return (T) new net.quaritor.settingsmanager.common.auth.CompatibilityManager(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.dateTimeManagerProvider.get(), singletonCImpl.deviceLocaleManager(), singletonCImpl.mobileDataManagerProvider.get(), singletonCImpl.rawResourceReaderProvider.get(), singletonCImpl.accessibilitySettingsProvider.get());

                // Built from the application Context only. It first appears when case 1, an
                // activity injection or injectSntpSyncMonitor asks for it, whichever comes first.
                case 2:
                    return (T) new app.datetime.DateTimeManager(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

                // RawResourceReader depends only on Gson. Asking for it first builds Gson through
                // case 4.
                case 3:
                    return (T) new net.quaritor.settingsmanager.common.utill.RawResourceReader(singletonCImpl.gsonProvider.get());

                // The Gson comes from a static factory call. The module object given to
                // Builder.gsonModule plays no part.
                case 4:
                    return (T) net.quaritor.settingsmanager.modules.GsonFactory.provideGson();

                // Builds MobileDataManager from the application Context only.
                case 5:
                    return (T) new app.settings.mobile.MobileDataManager(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

                // Builds AccessibilitySettingsProvider from the application Context only.
                case 6:
                    return (T) new accessibility.AccessibilitySettingsProvider(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

                // Depends only on AppConfiguration. This case can never run before the
                // AppConfiguration chain has been built.
                case 7:
                    return (T) new net.quaritor.settingsmanager.dashboard.AccessibilityViewModel(singletonCImpl.appConfigurationProvider.get());

                // ApnManager receives the shared RawResourceReader. Its first request may
                // therefore build Gson and the reader as well.
                case 8:
                    return (T) new ApnManager(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.rawResourceReaderProvider.get());

                // Without a DoubleCheck on its own field, this case could run many times. Only the
                // bluetoothAdapterProvider wrapper limits it to one instance.
                case 9:
                    return (T) new net.quaritor.settingsmanager.bluetooth.module.DefaultBluetoothAdapterProvider();

                // Builds CustomBluetoothManager from the application Context only.
                case 10:
                    return (T) new settings.bluetooth.CustomBluetoothManager(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

                // Ids 11, 12, 16 and 20 build objects with no arguments at all.
                case 11:
                    return (T) new net.quaritor.settingsmanager.bluetooth.ConnectionTimer();

                // Builds BluetoothProfileConnector with no arguments.
                case 12:
                    return (T) new net.quaritor.settingsmanager.bluetooth.BluetoothProfileConnector();

                // Builds FlashLightManager from the application Context only.
                case 13:
                    return (T) new net.quaritor.settingsmanager.flashlight.FlashLightManager(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

                case 14:
                    // The instance comes from newInstance with a fresh SntpClient, and its members
                    // are set only afterwards. Its constructor therefore cannot rely on
                    // DateTimeManager or AppConfiguration.
                    return (T) singletonCImpl.injectSntpSyncMonitor(net.quaritor.settingsmanager.datetime.timesync.SntpSyncMonitor_Factory.newInstance(singletonCImpl.sntpClient()));

                // On first use this also triggers case 16, so DeviceSettingsSelector is built just
                // before ScreenSettingsManager.
                case 15:
                    return (T) new net.quaritor.settingsmanager.display.ScreenSettingsManager(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.deviceSettingsSelectorProvider.get());

                // Builds DeviceSettingsSelector with no arguments.
                case 16:
                    return (T) new net.quaritor.settingsmanager.display.DeviceSettingsSelector();

                // Builds DeviceSecurityManager from the application Context only.
                case 17:
                    return (T) new net.quaritor.settingsmanager.securitylock.DeviceSecurityManager(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

                // Builds SoundManager from the application Context only.
                case 18:
                    return (T) new net.quaritor.settingsmanager.sound.SoundManager(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

                // Builds CustomWifiManager from the application Context only.
                case 19:
                    return (T) new net.quaritor.settingsmanager.wifi.CustomWifiManager(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

                // Builds WifiNetworkDialogs with no arguments.
                case 20:
                    return (T) new WifiNetworkDialogs();

                // The empty default falls out of the switch to the throw below. A new id added in
                // initialize needs a matching case here.
                default:
            }
            // Reached for any id outside 0 to 20, which initialize never passes.
            throw new AssertionError(id);
        }
    }

    /**
     * Needs nothing beyond the root, so it has no setter and no requirement check.
     */
    private static final class ActivityRetainedCBuilder implements net.quaritor.settingsmanager.HiltComponents.ActivityRetainedC.Builder {
        private final DaggerSMApplicationComponent singletonCImpl;

        private ActivityRetainedCBuilder(DaggerSMApplicationComponent singletonCImplParam) {
            this.singletonCImpl = singletonCImplParam;
        }

        @Override
        public net.quaritor.settingsmanager.HiltComponents.ActivityRetainedC build() {
            // Each build() creates a new retained component with its own lifecycle provider.
            return new ActivityRetainedCImpl(singletonCImpl);
        }
    }

    /**
     * One builder per serviceComponentBuilder() call. service() must be called before build().
     */
    private static final class ServiceCBuilder implements net.quaritor.settingsmanager.HiltComponents.ServiceC.Builder {
        private final DaggerSMApplicationComponent singletonCImpl;

        /**
         * Stays null until service() is called, and build() checks it.
         */
        private Service service;

        private ServiceCBuilder(DaggerSMApplicationComponent singletonCImplParam) {
            this.singletonCImpl = singletonCImplParam;
        }

        @Override
        public ServiceCBuilder service(Service service) {
            // Null is rejected immediately, and a second call replaces the earlier service.
            this.service = dagger.internal.Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public net.quaritor.settingsmanager.HiltComponents.ServiceC build() {
            // Throws IllegalStateException if service() was not called before build().
            dagger.internal.Preconditions.checkBuilderRequirement(service, Service.class);
            // The service is passed on but not stored by ServiceCImpl.
            return new ServiceCImpl(singletonCImpl, service);
        }
    }

    /**
     * Injects only BluetoothRestrictionService, and only with AppConfiguration from the root.
     */
    private static final class ServiceCImpl extends net.quaritor.settingsmanager.HiltComponents.ServiceC {
        private final DaggerSMApplicationComponent singletonCImpl;

        private final ServiceCImpl serviceCImpl = this;

        /**
         * The Service argument is not kept, so nothing built here can depend on the service
         * instance.
         */
        private ServiceCImpl(DaggerSMApplicationComponent singletonCImplParam, Service serviceParam) {
            this.singletonCImpl = singletonCImplParam;
        }

        private BluetoothRestrictionService injectBluetoothRestrictionService(BluetoothRestrictionService instance) {
            // The restriction service shares the application-wide AppConfiguration with the
            // activities and the receiver.
            net.quaritor.settingsmanager.bluetooth.service.BluetoothRestrictionService_MembersInjector.injectAppConfiguration(instance, singletonCImpl.appConfigurationProvider.get());
            return instance;
        }

        @Override
        public void inject(BluetoothRestrictionService arg0) {
            // Members are set in place on the service; the returned reference is discarded.
            injectBluetoothRestrictionService(arg0);
        }
    }

    /**
     * Holds per-retention state, which here is only the lifecycle object. Activity components
     * built under it share that lifecycle and the root's singletons.
     */
    private static final class ActivityRetainedCImpl extends net.quaritor.settingsmanager.HiltComponents.ActivityRetainedC {
        private final DaggerSMApplicationComponent singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl = this;

        /**
         * A raw Provider, so getActivityRetainedLifecycle must cast the result back to the
         * lifecycle type.
         */
        private Provider activityRetainedLifecycleProvider;

        private ActivityRetainedCImpl(DaggerSMApplicationComponent singletonCImplParam) {
            this.singletonCImpl = singletonCImplParam;
            // Runs before the constructor returns, so the lifecycle provider is always set when
            // other code can reach this object.
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // Memoized per ActivityRetainedCImpl, so getActivityRetainedLifecycle returns one
            // object for the life of this component. Each new retained component gets a new
            // lifecycle.
            this.activityRetainedLifecycleProvider = dagger.internal.DoubleCheck.provider(new ActivityRetainedLifecycleProvider<Object>(singletonCImpl, activityRetainedCImpl, 0));
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            // Each call gives a new builder. Every activity component built from it shares this
            // retained component.
            return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        @Override
        public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The cast holds only because id 0 returns an ActivityRetainedLifecycle.
            return ((dagger.hilt.android.ActivityRetainedLifecycle) (activityRetainedLifecycleProvider.get()));
        }

        /**
         * A one-case provider: id 0 is the only accepted value, and it yields a new lifecycle
         * object on each raw call.
         */
        private static final class ActivityRetainedLifecycleProvider<T> implements Provider<T> {
            private final DaggerSMApplicationComponent singletonCImpl;

            private final ActivityRetainedCImpl activityRetainedCImpl;

            private final int id;

            ActivityRetainedLifecycleProvider(DaggerSMApplicationComponent singletonCImplParam,
                                              ActivityRetainedCImpl activityRetainedCImplParam, int idParam) {
                this.singletonCImpl = singletonCImplParam;
                this.activityRetainedCImpl = activityRetainedCImplParam;
                this.id = idParam;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Only id 0 is ever passed, from initialize; any other value fails here.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // Builds a new lifecycle each time this runs. The DoubleCheck in initialize limits
                // that to once per retained component.
                return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            }
        }
    }

    /**
     * One instance per ViewModelCBuilder.build(). It exists only to expose the HomeViewModel
     * provider through getHiltViewModelMap.
     */
    private static final class ViewModelCImpl extends net.quaritor.settingsmanager.HiltComponents.ViewModelC {
        private final DaggerSMApplicationComponent singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ViewModelCImpl viewModelCImpl = this;

        /**
         * Set in initializeViewModel during construction, so it is non-null by the time
         * getHiltViewModelMap can be called.
         */
        private Provider<net.quaritor.settingsmanager.dashboard.HomeViewModel> homeViewModelProvider;

        private ViewModelCImpl(DaggerSMApplicationComponent singletonCImplParam,
                               ActivityRetainedCImpl activityRetainedCImplParam, SavedStateHandle savedStateHandleParam) {
            this.singletonCImpl = singletonCImplParam;
            this.activityRetainedCImpl = activityRetainedCImplParam;
            // Called from the constructor, so the provider exists before any caller can reach this
            // component.
            initializeViewModel(savedStateHandleParam);
        }

        @SuppressWarnings("unchecked")
        private void initializeViewModel(final SavedStateHandle savedStateHandleParam) {
            // This provider is not wrapped in DoubleCheck, so each get() constructs a new
            // HomeViewModel. The SavedStateHandle is accepted but never passed to HomeViewModel.
            this.homeViewModelProvider = new HomeViewModelProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
        }

        @Override
        public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
            // The map key is the fully qualified class name of HomeViewModel. It must equal the
            // entry returned by ActivityCImpl.getViewModelKeys, or the Hilt factory will not serve
            // HomeViewModel from this map. A rename or package move must update both.
            return Collections.<String, javax.inject.Provider<ViewModel>>singletonMap("net.quaritor.settingsmanager.dashboard.HomeViewModel", ((Provider) (homeViewModelProvider)));
        }

        /**
         * Like SwitchingProvider but scoped to the ViewModel component. Only id 0, HomeViewModel,
         * is supported.
         */
        private static final class HomeViewModelProvider<T> implements Provider<T> {
            private final DaggerSMApplicationComponent singletonCImpl;

            private final ActivityRetainedCImpl activityRetainedCImpl;

            private final ViewModelCImpl viewModelCImpl;

            private final int id;

            HomeViewModelProvider(DaggerSMApplicationComponent singletonCImplParam,
                                  ActivityRetainedCImpl activityRetainedCImplParam,
                                  ViewModelCImpl viewModelCImplParam, int idParam) {
                this.singletonCImpl = singletonCImplParam;
                this.activityRetainedCImpl = activityRetainedCImplParam;
                this.viewModelCImpl = viewModelCImplParam;
                this.id = idParam;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Guards against any id but 0. The AssertionError carries the offending id as its
                // message.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // Every HomeViewModel shares the same AppConfiguration,
                // AccessibilitySettingsProvider and AccessibilityViewModel singletons with each
                // other and with MCAgentCommandReceiver.
                return (T) new net.quaritor.settingsmanager.dashboard.HomeViewModel(singletonCImpl.appConfigurationProvider.get(), singletonCImpl.accessibilitySettingsProvider.get(), singletonCImpl.accessibilityViewModelProvider.get());
            }
        }
    }

    /**
     * One builder per activityComponentBuilder() call. activity() must be called before build().
     */
    private static final class ActivityCBuilder implements net.quaritor.settingsmanager.HiltComponents.ActivityC.Builder {
        private final DaggerSMApplicationComponent singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Stays null until activity() is set, and build() checks it.
         */
        private Activity activity;

        private ActivityCBuilder(DaggerSMApplicationComponent singletonCImplParam,
                                 ActivityRetainedCImpl activityRetainedCImplParam) {
            this.singletonCImpl = singletonCImplParam;
            this.activityRetainedCImpl = activityRetainedCImplParam;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            // Null is rejected here; build() fails if this was never called.
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public net.quaritor.settingsmanager.HiltComponents.ActivityC build() {
            // Throws IllegalStateException if activity() was not called before build().
            dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
            // The activity is stored in ActivityCImpl for ScreenBrightnessController.
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }
    }

    /**
     * One instance per activity build. It routes each activity type to its own inject method and
     * creates child builders that share this activity component.
     */
    private static final class ActivityCImpl extends net.quaritor.settingsmanager.HiltComponents.ActivityC {
        private final DaggerSMApplicationComponent singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Handed to child builders so fragment and view components can reach this activity
         * component.
         */
        private final ActivityCImpl activityCImpl = this;

        /**
         * The activity is kept only so screenBrightnessController() can bind each controller to
         * it.
         */
        private final Activity activity;

        private ActivityCImpl(DaggerSMApplicationComponent singletonCImplParam,
                              ActivityRetainedCImpl activityRetainedCImplParam, Activity activityParam) {
            this.singletonCImpl = singletonCImplParam;
            this.activityRetainedCImpl = activityRetainedCImplParam;
            // Stored so screenBrightnessController() can bind each controller to this activity and
            // not to the application Context.
            this.activity = activityParam;
        }

        /**
         * Each inject override passes the activity to a private method that sets its members in
         * place. The returned reference is discarded.
         */
        @Override
        public void inject(ErrorActivity arg0) {
            injectErrorActivity(arg0);
        }

        /**
         * Only the ApnManager member differs from ErrorActivity's injection.
         */
        @Override
        public void inject(AddApnsActivity arg0) {
            injectAddApnsActivity(arg0);
        }

        /**
         * Receives the Wi-Fi manager, AppConfiguration and dialogs, in that order.
         */
        @Override
        public void inject(WifiActivity arg0) {
            injectWifiActivity(arg0);
        }

        @Override
        public void inject(ApnActivity arg0) {
            injectApnActivity(arg0);
        }

        @Override
        public void inject(CurrentTimeZoneActivity arg0) {
            injectCurrentTimeZoneActivity(arg0);
        }

        @Override
        public void inject(TimeZoneSubRegionsActivity arg0) {
            injectTimeZoneSubRegionsActivity(arg0);
        }

        @Override
        public void inject(TimeZoneActivity arg0) {
            injectTimeZoneActivity(arg0);
        }

        /**
         * DisplayActivity is the only activity that gets an object tied to this component's
         * activity, through screenBrightnessController().
         */
        @Override
        public void inject(DisplayActivity arg0) {
            injectDisplayActivity(arg0);
        }

        @Override
        public void inject(WifiNetworkSavedActivity arg0) {
            injectWifiNetworkSavedActivity(arg0);
        }

        @Override
        public void inject(TimeZoneDetailActivity arg0) {
            injectTimeZoneDetailActivity(arg0);
        }

        /**
         * The only activity injection that builds a new DeviceLocaleManager on each call.
         */
        @Override
        public void inject(LanguagesActivity arg0) {
            injectLanguagesActivity(arg0);
        }

        @Override
        public void inject(SoundActivity arg0) {
            injectSoundActivity(arg0);
        }

        @Override
        public void inject(BluetoothActivity arg0) {
            injectBluetoothActivity(arg0);
        }

        /**
         * HomeActivity receives FlashLightManager, MobileDataManager and RawResourceReader, and no
         * AppConfiguration.
         */
        @Override
        public void inject(HomeActivity arg0) {
            injectHomeActivity(arg0);
        }

        @Override
        public void inject(TimeZoneRegionsActivity arg0) {
            injectTimeZoneRegionsActivity(arg0);
        }

        @Override
        public void inject(DeviceSecurityActivity arg0) {
            injectDeviceSecurityActivity(arg0);
        }

        @Override
        public dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
            // Each call returns a new builder that shares this activity component.
            return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        @Override
        public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
            // Each call returns a new builder; every ViewModel component built from it shares the
            // same retained component.
            return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        @Override
        public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
            // Each call returns a new builder, so every fragment gets its own FragmentCImpl under
            // this activity.
            return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        @Override
        public Set<String> getViewModelKeys() {
            // A single-entry set. It must hold the same string as the key in
            // ViewModelCImpl.getHiltViewModelMap.
            return Collections.<String>singleton(net.quaritor.settingsmanager.dashboard.ViewModelKeyFactory.provideInstance());
        }

        @Override
        public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // A fresh ViewModelCBuilder is passed on each call. It holds no SavedStateHandle until
            // one is set, and its build() fails without one.
            return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
        }

        private ApnActivity injectApnActivity(ApnActivity instance) {
            // Each inject method creates its own BrandingConfigurationSettings, so activities
            // never share an instance of it.
            net.quaritor.settingsmanager.common.BaseActivity_MembersInjector.injectBrandingConfigurationSettings(instance, new net.quaritor.settingsmanager.common.data.BrandingConfigurationSettings());
            // The memoized ApnManager is shared with AddApnsActivity.
            net.quaritor.settingsmanager.apn.ApnActivityMembersInjector.injectApnManager(instance, singletonCImpl.apnManagerProvider.get());
            return instance;
        }

        private AddApnsActivity injectAddApnsActivity(AddApnsActivity instance) {
            net.quaritor.settingsmanager.common.BaseActivity_MembersInjector.injectBrandingConfigurationSettings(instance, new net.quaritor.settingsmanager.common.data.BrandingConfigurationSettings());
            // The same ApnManager instance that ApnActivity receives.
            net.quaritor.settingsmanager.apn.AddApnsActivityMembersInjector.injectApnManager(instance, singletonCImpl.apnManagerProvider.get());
            return instance;
        }

        private BluetoothActivity injectBluetoothActivity(BluetoothActivity instance) {
            net.quaritor.settingsmanager.common.BaseActivity_MembersInjector.injectBrandingConfigurationSettings(instance, new net.quaritor.settingsmanager.common.data.BrandingConfigurationSettings());
            // Members are set in the order shown, so AppConfiguration is in place before the
            // Bluetooth members.
            net.quaritor.settingsmanager.bluetooth.BluetoothActivityMembersInjector.injectAppConfiguration(instance, singletonCImpl.appConfigurationProvider.get());
            // The same BluetoothAdapterProvider instance is handed to every BluetoothActivity for
            // the life of the application component.
            net.quaritor.settingsmanager.bluetooth.BluetoothActivityMembersInjector.injectBluetoothAdapterProvider(instance, singletonCImpl.bluetoothAdapterProvider.get());
            // The shared CustomBluetoothManager is built from the application Context, not from
            // this activity.
            net.quaritor.settingsmanager.bluetooth.BluetoothActivityMembersInjector.injectCustomBluetoothManager(instance, singletonCImpl.customBluetoothManagerProvider.get());
            // The single ConnectionTimer fills the visibility timer member, so every
            // BluetoothActivity uses the same timer.
            net.quaritor.settingsmanager.bluetooth.BluetoothActivityMembersInjector.injectVisibilityTimer(instance, singletonCImpl.connectionTimerProvider.get());
            // The shared BluetoothProfileConnector fills the connection helper member.
            net.quaritor.settingsmanager.bluetooth.BluetoothActivityMembersInjector.injectConnectionHelper(instance, singletonCImpl.bluetoothProfileConnectorProvider.get());
            return instance;
        }

        private CurrentTimeZoneActivity injectCurrentTimeZoneActivity(CurrentTimeZoneActivity instance) {
            net.quaritor.settingsmanager.common.BaseActivity_MembersInjector.injectBrandingConfigurationSettings(instance, new net.quaritor.settingsmanager.common.data.BrandingConfigurationSettings());
            // The same DateTimeManager that the other time zone activities and the SntpSyncMonitor
            // hold.
            net.quaritor.settingsmanager.datetime.timezone.CurrentTimeZoneActivity_MembersInjector.injectDateTimeManager(instance, singletonCImpl.dateTimeManagerProvider.get());
            return instance;
        }

        private DeviceSecurityActivity injectDeviceSecurityActivity(DeviceSecurityActivity instance) {
            net.quaritor.settingsmanager.common.BaseActivity_MembersInjector.injectBrandingConfigurationSettings(instance, new net.quaritor.settingsmanager.common.data.BrandingConfigurationSettings());
            // AppConfiguration is set before DeviceSecurityManager.
            net.quaritor.settingsmanager.securitylock.DeviceSecurityActivity_MembersInjector.injectAppConfiguration(instance, singletonCImpl.appConfigurationProvider.get());
            net.quaritor.settingsmanager.securitylock.DeviceSecurityActivity_MembersInjector.injectDeviceSecurityManager(instance, singletonCImpl.deviceSecurityManagerProvider.get());
            return instance;
        }

        private DisplayActivity injectDisplayActivity(DisplayActivity instance) {
            net.quaritor.settingsmanager.common.BaseActivity_MembersInjector.injectBrandingConfigurationSettings(instance, new net.quaritor.settingsmanager.common.data.BrandingConfigurationSettings());
            // AppConfiguration is injected first, then the brightness updater, then the screen
            // manager.
            net.quaritor.settingsmanager.display.DisplayActivity_MembersInjector.injectAppConfiguration(instance, singletonCImpl.appConfigurationProvider.get());
            // The brightness updater is a per-activity object, while the screen manager injected
            // on the next line is the same singleton it wraps.
            net.quaritor.settingsmanager.display.DisplayActivity_MembersInjector.injectBrightnessUpdater(instance, screenBrightnessController());
            net.quaritor.settingsmanager.display.DisplayActivity_MembersInjector.injectScreenManager(instance, singletonCImpl.screenSettingsManagerProvider.get());
            return instance;
        }

        /**
         * Only the base-class branding member is set. ErrorActivity gets no singleton, so
         * injecting it never triggers any construction.
         */
        private ErrorActivity injectErrorActivity(ErrorActivity instance) {
            net.quaritor.settingsmanager.common.BaseActivity_MembersInjector.injectBrandingConfigurationSettings(instance, new net.quaritor.settingsmanager.common.data.BrandingConfigurationSettings());
            return instance;
        }

        private HomeActivity injectHomeActivity(HomeActivity instance) {
            net.quaritor.settingsmanager.common.BaseActivity_MembersInjector.injectBrandingConfigurationSettings(instance, new net.quaritor.settingsmanager.common.data.BrandingConfigurationSettings());
            // The FlashLightManager is shared, so its state persists across HomeActivity
            // instances.
            net.quaritor.settingsmanager.dashboard.HomeActivityMembersInjector.injectFlashLightManager(instance, singletonCImpl.flashLightManagerProvider.get());
            net.quaritor.settingsmanager.dashboard.HomeActivityMembersInjector.injectMobileDataManager(instance, singletonCImpl.mobileDataManagerProvider.get());
            // The shared RawResourceReader fills the member named utility.
            net.quaritor.settingsmanager.dashboard.HomeActivityMembersInjector.injectUtility(instance, singletonCImpl.rawResourceReaderProvider.get());
            return instance;
        }

        private LanguagesActivity injectLanguagesActivity(LanguagesActivity instance) {
            net.quaritor.settingsmanager.common.BaseActivity_MembersInjector.injectBrandingConfigurationSettings(instance, new net.quaritor.settingsmanager.common.data.BrandingConfigurationSettings());
            // Each LanguagesActivity injection gets a new DeviceLocaleManager, because
            // deviceLocaleManager() is not memoized.
            net.quaritor.settingsmanager.languages.LanguagesActivity_MembersInjector.injectDeviceLocaleManager(instance, singletonCImpl.deviceLocaleManager());
            // The reader is the shared instance, while the locale manager on the previous step is
            // new.
            net.quaritor.settingsmanager.languages.LanguagesActivity_MembersInjector.injectUtility(instance, singletonCImpl.rawResourceReaderProvider.get());
            return instance;
        }

        private SoundActivity injectSoundActivity(SoundActivity instance) {
            net.quaritor.settingsmanager.common.BaseActivity_MembersInjector.injectBrandingConfigurationSettings(instance, new net.quaritor.settingsmanager.common.data.BrandingConfigurationSettings());
            // SoundManager is set before AppConfiguration.
            net.quaritor.settingsmanager.sound.SoundActivity_MembersInjector.injectSoundManager(instance, singletonCImpl.soundManagerProvider.get());
            net.quaritor.settingsmanager.sound.SoundActivity_MembersInjector.injectAppConfiguration(instance, singletonCImpl.appConfigurationProvider.get());
            return instance;
        }

        private TimeZoneActivity injectTimeZoneActivity(TimeZoneActivity instance) {
            net.quaritor.settingsmanager.common.BaseActivity_MembersInjector.injectBrandingConfigurationSettings(instance, new net.quaritor.settingsmanager.common.data.BrandingConfigurationSettings());
            net.quaritor.settingsmanager.datetime.timezone.TimeZoneActivity_MembersInjector.injectDateTimeManager(instance, singletonCImpl.dateTimeManagerProvider.get());
            // The first get() here builds the monitor and injects DateTimeManager and
            // AppConfiguration into it before it is handed over.
            net.quaritor.settingsmanager.datetime.timezone.TimeZoneActivity_MembersInjector.injectTimeSyncMonitor(instance, singletonCImpl.sntpSyncMonitorProvider.get());
            // AppConfiguration is already cached if the monitor was just built, because
            // injectSntpSyncMonitor requested it.
            net.quaritor.settingsmanager.datetime.timezone.TimeZoneActivity_MembersInjector.injectAppConfiguration(instance, singletonCImpl.appConfigurationProvider.get());
            return instance;
        }

        private TimeZoneDetailActivity injectTimeZoneDetailActivity(TimeZoneDetailActivity instance) {
            net.quaritor.settingsmanager.common.BaseActivity_MembersInjector.injectBrandingConfigurationSettings(instance, new net.quaritor.settingsmanager.common.data.BrandingConfigurationSettings());
            // Receives only DateTimeManager beyond the branding settings.
            net.quaritor.settingsmanager.datetime.timezone.TimeZoneDetailActivity_MembersInjector.injectDateTimeManager(instance, singletonCImpl.dateTimeManagerProvider.get());
            return instance;
        }

        private TimeZoneRegionsActivity injectTimeZoneRegionsActivity(TimeZoneRegionsActivity instance) {
            net.quaritor.settingsmanager.common.BaseActivity_MembersInjector.injectBrandingConfigurationSettings(instance, new net.quaritor.settingsmanager.common.data.BrandingConfigurationSettings());
            // Same injection shape as TimeZoneDetailActivity: branding plus the shared
            // DateTimeManager.
            net.quaritor.settingsmanager.datetime.timezone.TimeZoneRegionsActivity_MembersInjector.injectDateTimeManager(instance, singletonCImpl.dateTimeManagerProvider.get());
            return instance;
        }

        private TimeZoneSubRegionsActivity injectTimeZoneSubRegionsActivity(TimeZoneSubRegionsActivity instance) {
            net.quaritor.settingsmanager.common.BaseActivity_MembersInjector.injectBrandingConfigurationSettings(instance, new net.quaritor.settingsmanager.common.data.BrandingConfigurationSettings());
            // The sub-regions screen also gets the shared DateTimeManager, like the other time
            // zone screens.
            net.quaritor.settingsmanager.datetime.timezone.TimeZoneSubRegionsActivity_MembersInjector.injectDateTimeManager(instance, singletonCImpl.dateTimeManagerProvider.get());
            return instance;
        }

        private WifiActivity injectWifiActivity(WifiActivity instance) {
            net.quaritor.settingsmanager.common.BaseActivity_MembersInjector.injectBrandingConfigurationSettings(instance, new net.quaritor.settingsmanager.common.data.BrandingConfigurationSettings());
            net.quaritor.settingsmanager.wifi.WifiActivity_MembersInjector.injectCustomWiFiManager(instance, singletonCImpl.customWiFiManagerProvider.get());
            net.quaritor.settingsmanager.wifi.WifiActivity_MembersInjector.injectAppConfiguration(instance, singletonCImpl.appConfigurationProvider.get());
            // WifiNetworkDialogs fills the member named wifiHelperUtils.
            net.quaritor.settingsmanager.wifi.WifiActivity_MembersInjector.injectWifiHelperUtils(instance, singletonCImpl.wifiNetworkDialogsProvider.get());
            return instance;
        }

        private WifiNetworkSavedActivity injectWifiNetworkSavedActivity(WifiNetworkSavedActivity instance) {
            net.quaritor.settingsmanager.common.BaseActivity_MembersInjector.injectBrandingConfigurationSettings(instance, new net.quaritor.settingsmanager.common.data.BrandingConfigurationSettings());
            // The same CustomWifiManager that WifiActivity holds.
            net.quaritor.settingsmanager.wifi.WifiNetworkSavedActivity_MembersInjector.injectCustomWiFiManager(instance, singletonCImpl.customWiFiManagerProvider.get());
            // The same WifiNetworkDialogs instance that WifiActivity holds.
            net.quaritor.settingsmanager.wifi.WifiNetworkSavedActivity_MembersInjector.injectWifiHelperUtils(instance, singletonCImpl.wifiNetworkDialogsProvider.get());
            return instance;
        }

        /**
         * Builds a new controller per call, tied to this component's activity. The
         * ScreenSettingsManager it wraps is the shared singleton.
         */
        private net.quaritor.settingsmanager.display.ScreenBrightnessController screenBrightnessController() {
            // The activity field is set in the constructor, so each controller is bound to the
            // activity this component was built for.
            return new net.quaritor.settingsmanager.display.ScreenBrightnessController(activity, singletonCImpl.screenSettingsManagerProvider.get());
        }
    }

    /**
     * One builder per viewComponentBuilder() call. view() must be called before build().
     */
    private static final class ViewCBuilder implements net.quaritor.settingsmanager.HiltComponents.ViewC.Builder {
        private final DaggerSMApplicationComponent singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private View view;

        private ViewCBuilder(DaggerSMApplicationComponent singletonCImplParam,
                             ActivityRetainedCImpl activityRetainedCImplParam, ActivityCImpl activityCImplParam) {
            this.singletonCImpl = singletonCImplParam;
            this.activityRetainedCImpl = activityRetainedCImplParam;
            this.activityCImpl = activityCImplParam;
        }

        @Override
        public ViewCBuilder view(View view) {
            // Null is rejected here; build() fails if this was never called.
            this.view = dagger.internal.Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public net.quaritor.settingsmanager.HiltComponents.ViewC build() {
            // Throws IllegalStateException if view() was not called.
            dagger.internal.Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
        }
    }

    /**
     * Holds only references to its parent components. It defines no inject methods or providers.
     */
    private static final class ViewCImpl extends net.quaritor.settingsmanager.HiltComponents.ViewC {
        private final DaggerSMApplicationComponent singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final ViewCImpl viewCImpl = this;

        /**
         * The view argument is not kept; this component injects nothing.
         */
        private ViewCImpl(DaggerSMApplicationComponent singletonCImplParam,
                          ActivityRetainedCImpl activityRetainedCImplParam, ActivityCImpl activityCImplParam,
                          View viewParam) {
            this.singletonCImpl = singletonCImplParam;
            this.activityRetainedCImpl = activityRetainedCImplParam;
            this.activityCImpl = activityCImplParam;
        }
    }

    /**
     * One builder per fragmentComponentBuilder() call. fragment() must be called before build().
     */
    private static final class FragmentCBuilder implements net.quaritor.settingsmanager.HiltComponents.FragmentC.Builder {
        private final DaggerSMApplicationComponent singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private Fragment fragment;

        private FragmentCBuilder(DaggerSMApplicationComponent singletonCImplParam,
                                 ActivityRetainedCImpl activityRetainedCImplParam, ActivityCImpl activityCImplParam) {
            this.singletonCImpl = singletonCImplParam;
            this.activityRetainedCImpl = activityRetainedCImplParam;
            this.activityCImpl = activityCImplParam;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            // Null is rejected here; build() fails if this was never called.
            this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public net.quaritor.settingsmanager.HiltComponents.FragmentC build() {
            // Throws IllegalStateException if fragment() was not called.
            dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
        }
    }

    /**
     * Defines no inject methods. Its only duties are creating view builders and delegating
     * ViewModel factories to the activity.
     */
    private static final class FragmentCImpl extends net.quaritor.settingsmanager.HiltComponents.FragmentC {
        private final DaggerSMApplicationComponent singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl = this;

        private FragmentCImpl(DaggerSMApplicationComponent singletonCImplParam,
                              ActivityRetainedCImpl activityRetainedCImplParam, ActivityCImpl activityCImplParam,
                              Fragment fragmentParam) {
            // The Fragment argument is not stored, so nothing built here depends on the fragment
            // instance.
            this.singletonCImpl = singletonCImplParam;
            this.activityRetainedCImpl = activityRetainedCImplParam;
            this.activityCImpl = activityCImplParam;
        }

        @Override
        public dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            // Each call returns a new builder tied to this fragment's component.
            return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
        }

        @Override
        public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Fragments reuse the owning activity's factory, so they resolve ViewModels against
            // the same key set and the same singletons.
            return activityCImpl.getHiltInternalFactoryFactory();
        }
    }

    /**
     * One builder per viewWithFragmentComponentBuilder() call. view() must be called before
     * build().
     */
    private static final class ViewWithFragmentCBuilder implements net.quaritor.settingsmanager.HiltComponents.ViewWithFragmentC.Builder {
        private final DaggerSMApplicationComponent singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl;

        private View view;

        private ViewWithFragmentCBuilder(DaggerSMApplicationComponent singletonCImplParam,
                                         ActivityRetainedCImpl activityRetainedCImplParam, ActivityCImpl activityCImplParam,
                                         FragmentCImpl fragmentCImplParam) {
            this.singletonCImpl = singletonCImplParam;
            this.activityRetainedCImpl = activityRetainedCImplParam;
            this.activityCImpl = activityCImplParam;
            this.fragmentCImpl = fragmentCImplParam;
        }

        @Override
        public ViewWithFragmentCBuilder view(View view) {
            // Null is rejected here; build() fails if this was never called.
            this.view = dagger.internal.Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public net.quaritor.settingsmanager.HiltComponents.ViewWithFragmentC build() {
            // Throws IllegalStateException if view() was not called.
            dagger.internal.Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
        }
    }

    /**
     * Holds references to all four enclosing components. It defines no inject methods or
     * providers.
     */
    private static final class ViewWithFragmentCImpl extends net.quaritor.settingsmanager.HiltComponents.ViewWithFragmentC {
        private final DaggerSMApplicationComponent singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl;

        private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

        /**
         * The view argument is not kept; this component injects nothing.
         */
        private ViewWithFragmentCImpl(DaggerSMApplicationComponent singletonCImplParam,
                                      ActivityRetainedCImpl activityRetainedCImplParam, ActivityCImpl activityCImplParam,
                                      FragmentCImpl fragmentCImplParam, View viewParam) {
            this.singletonCImpl = singletonCImplParam;
            this.activityRetainedCImpl = activityRetainedCImplParam;
            this.activityCImpl = activityCImplParam;
            this.fragmentCImpl = fragmentCImplParam;
        }
    }

    /**
     * Created fresh by getViewModelComponentBuilder and getHiltInternalFactoryFactory. Each
     * instance carries its own SavedStateHandle.
     */
    private static final class ViewModelCBuilder implements net.quaritor.settingsmanager.HiltComponents.ViewModelC.Builder {
        private final DaggerSMApplicationComponent singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Stays null until savedStateHandle() is called, and build() checks it.
         */
        private SavedStateHandle savedStateHandle;

        private ViewModelCBuilder(DaggerSMApplicationComponent singletonCImplParam,
                                  ActivityRetainedCImpl activityRetainedCImplParam) {
            this.singletonCImpl = singletonCImplParam;
            this.activityRetainedCImpl = activityRetainedCImplParam;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            // Null is rejected here; build() needs a handle before it will create the component.
            this.savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public net.quaritor.settingsmanager.HiltComponents.ViewModelC build() {
            // Throws IllegalStateException if savedStateHandle() was not called before build().
            dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            // Each build() makes a new ViewModelCImpl, and with it a new HomeViewModel provider
            // over the same singletons.
            return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
        }
    }
}
