package net.quaritor.settingsmanager.bluetooth.module;

import dagger.hilt.InstallIn;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

import r0.h_2;

@h_2
@InstallIn(d1.a_2.class)
public abstract class BluetoothModule {
    /**
     * Binds BluetoothAdapterProvider to DefaultBluetoothAdapterProvider, with one shared instance
     * per component.
     */
    @Singleton
    @r0.a_2
    @NotNull
    public abstract BluetoothAdapterProvider bindAdapterProvider(
            @NotNull DefaultBluetoothAdapterProvider adapterProvider
    );
}
