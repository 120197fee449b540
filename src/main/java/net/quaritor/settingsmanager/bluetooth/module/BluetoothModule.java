/*
 * Hilt module installed in the application-wide singleton component. It binds the abstract
 * BluetoothAdapterProvider to DefaultBluetoothAdapterProvider, scoped as a singleton, so every
 * injection point shares one instance.
 */
package net.quaritor.settingsmanager.bluetooth.module;

import dagger.hilt.InstallIn;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

import dagger.Module;

@Module
@InstallIn(dagger.hilt.components.SingletonComponent.class)
public abstract class BluetoothModule {
    @Singleton
    @dagger.Binds
    @NotNull
    public abstract BluetoothAdapterProvider bindAdapterProvider(
            @NotNull DefaultBluetoothAdapterProvider adapterProvider
    );
}
