package net.quaritor.settingsmanager.bluetooth.module;

import android.bluetooth.BluetoothAdapter;

import org.jetbrains.annotations.NotNull;

/**
 * Abstract source of a BluetoothAdapter whose result is declared non-null. BluetoothModule binds
 * it to DefaultBluetoothAdapterProvider.
 */
public abstract class BluetoothAdapterProvider {
    @NotNull
    public abstract BluetoothAdapter adapter();
}
