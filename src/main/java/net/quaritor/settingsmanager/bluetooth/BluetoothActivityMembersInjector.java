/*
 * Fills the six injectable fields of a BluetoothActivity. The first is the branding settings field
 * inherited from BaseActivity, followed by the app configuration, the Bluetooth adapter provider,
 * the custom Bluetooth manager, the timer and the profile connector. Each field has a provider
 * held since construction and a static inject method that assigns it directly. injectMembers calls
 * each provider's get() in turn and passes the result to the matching inject method. Provider and
 * field names do not always match their types: the ConnectionTimer goes into visibilityTimer and
 * the BluetoothProfileConnector into bluetoothConnectionDisconnectionHelper.
 */
package net.quaritor.settingsmanager.bluetooth;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import app.settings.AppConfiguration;

import net.quaritor.settingsmanager.bluetooth.module.BluetoothAdapterProvider;
import net.quaritor.settingsmanager.common.BaseActivity_MembersInjector;
import net.quaritor.settingsmanager.common.data.BrandingConfigurationSettings;

import settings.bluetooth.CustomBluetoothManager;

import dagger.MembersInjector;

@DaggerGenerated
public final class BluetoothActivityMembersInjector implements MembersInjector<BluetoothActivity> {
    private final Provider<BrandingConfigurationSettings> dataProvider;
    private final Provider<AppConfiguration> appConfigurationProvider;
    /**
     * BluetoothModule binds BluetoothAdapterProvider to DefaultBluetoothAdapterProvider as a
     * singleton, so within one singleton component every get() here returns the same instance.
     */
    private final Provider<BluetoothAdapterProvider> bluetoothAdapterProvider;
    private final Provider<CustomBluetoothManager> customBluetoothManagerProvider;
    /**
     * Supplies a ConnectionTimer; the provider is named after the field it fills, visibilityTimer.
     */
    private final Provider<ConnectionTimer> visibilityTimerProvider;
    /**
     * Supplies a BluetoothProfileConnector, which ends up in the
     * bluetoothConnectionDisconnectionHelper field.
     */
    private final Provider<BluetoothProfileConnector> connectionHelperProvider;

    /**
     * The providers are only stored here; no dependency is created until injectMembers runs.
     */
    public BluetoothActivityMembersInjector(Provider<BrandingConfigurationSettings> dataProvider,
                                            Provider<AppConfiguration> appConfigurationProvider,
                                            Provider<BluetoothAdapterProvider> bluetoothAdapterProvider,
                                            Provider<CustomBluetoothManager> customBluetoothManagerProvider,
                                            Provider<ConnectionTimer> visibilityTimerProvider,
                                            Provider<BluetoothProfileConnector> connectionHelperProvider) {
        this.dataProvider = dataProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        this.bluetoothAdapterProvider = bluetoothAdapterProvider;
        this.customBluetoothManagerProvider = customBluetoothManagerProvider;
        this.visibilityTimerProvider = visibilityTimerProvider;
        this.connectionHelperProvider = connectionHelperProvider;
    }

    @Override
    public void injectMembers(BluetoothActivity instance) {
        // Each get() runs just before its own assignment, so a provider that throws partway leaves
        // every later field at null.
        BaseActivity_MembersInjector.injectBrandingConfigurationSettings(instance, dataProvider.get());
        injectAppConfiguration(instance, appConfigurationProvider.get());
        injectBluetoothAdapterProvider(instance, bluetoothAdapterProvider.get());
        injectCustomBluetoothManager(instance, customBluetoothManagerProvider.get());
        injectVisibilityTimer(instance, visibilityTimerProvider.get());
        injectConnectionHelper(instance, connectionHelperProvider.get());
    }

    public static MembersInjector<BluetoothActivity> create(javax.inject.Provider<BrandingConfigurationSettings> dataProvider,
                                                javax.inject.Provider<AppConfiguration> appConfigurationProvider,
                                                javax.inject.Provider<BluetoothAdapterProvider> bluetoothAdapterProvider,
                                                javax.inject.Provider<CustomBluetoothManager> customBluetoothManagerProvider,
                                                javax.inject.Provider<ConnectionTimer> visibilityTimerProvider,
                                                javax.inject.Provider<BluetoothProfileConnector> connectionHelperProvider) {
        // Only wraps the providers, in the same order the constructor takes them.
        return new BluetoothActivityMembersInjector(dataProvider,
                appConfigurationProvider,
                bluetoothAdapterProvider,
                customBluetoothManagerProvider,
                visibilityTimerProvider,
                connectionHelperProvider);
    }

    @InjectedFieldSignature("net.quaritor.settingsmanager.bluetooth.BluetoothActivity.appConfiguration")
    public static void injectAppConfiguration(BluetoothActivity instance, AppConfiguration appConfiguration) {
        instance.appConfiguration = appConfiguration;
    }

    /**
     * The target field is blueToothProvider, spelled with a capital T, which differs from the
     * parameter type's name.
     */
    @InjectedFieldSignature("net.quaritor.settingsmanager.bluetooth.BluetoothActivity.blueToothProvider")
    public static void injectBluetoothAdapterProvider(BluetoothActivity instance, BluetoothAdapterProvider blueToothProvider) {
        instance.blueToothProvider = blueToothProvider;
    }

    /**
     * The signature string names the target field; it has to be kept in step with the assignment
     * below if the field is renamed.
     */
    @InjectedFieldSignature("net.quaritor.settingsmanager.bluetooth.BluetoothActivity.bluetoothConnectionDisconnectionHelper")
    public static void injectConnectionHelper(BluetoothActivity instance, BluetoothProfileConnector bluetoothConnectionDisconnectionHelper) {
        instance.bluetoothConnectionDisconnectionHelper = bluetoothConnectionDisconnectionHelper;
    }

    @InjectedFieldSignature("net.quaritor.settingsmanager.bluetooth.BluetoothActivity.customBluetoothManager")
    public static void injectCustomBluetoothManager(BluetoothActivity instance, CustomBluetoothManager customBluetoothManager) {
        instance.customBluetoothManager = customBluetoothManager;
    }

    @InjectedFieldSignature("net.quaritor.settingsmanager.bluetooth.BluetoothActivity.visibilityTimer")
    public static void injectVisibilityTimer(BluetoothActivity instance, ConnectionTimer visibilityTimer) {
        instance.visibilityTimer = visibilityTimer;
    }
}
