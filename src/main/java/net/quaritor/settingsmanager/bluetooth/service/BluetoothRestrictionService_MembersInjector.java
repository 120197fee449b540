/*
 * Sets the appConfiguration field of a BluetoothRestrictionService from a Provider. create wraps
 * the provider, and injectMembers asks it for a value and passes that value to the static setter.
 * The setter can also be called on its own.
 */
package net.quaritor.settingsmanager.bluetooth.service;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import app.settings.AppConfiguration;

import dagger.MembersInjector;

@DaggerGenerated
public final class BluetoothRestrictionService_MembersInjector implements MembersInjector<BluetoothRestrictionService> {
    private final Provider<AppConfiguration> appConfigurationProvider;

    public BluetoothRestrictionService_MembersInjector(Provider<AppConfiguration> appConfigurationProvider) {
        this.appConfigurationProvider = appConfigurationProvider;
    }

    public static MembersInjector<BluetoothRestrictionService> create(Provider<AppConfiguration> provider) {
        return new BluetoothRestrictionService_MembersInjector(provider);
    }

    /**
     * Static, so the field can be set without an injector instance. The field must be reachable
     * from this package, and a null argument is stored as is.
     */
    @InjectedFieldSignature("net.quaritor.settingsmanager.bluetooth.service.BluetoothRestrictionService.appConfiguration")
    public static void injectAppConfiguration(BluetoothRestrictionService service, AppConfiguration appConfiguration) {
        service.appConfiguration = appConfiguration;
    }

    @Override
    public void injectMembers(BluetoothRestrictionService service) {
        // get() runs on every call, so whether services share one AppConfiguration depends on how
        // the provider is bound.
        injectAppConfiguration(service, this.appConfigurationProvider.get());
    }
}
