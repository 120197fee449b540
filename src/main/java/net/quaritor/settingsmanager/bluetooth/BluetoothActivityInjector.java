package net.quaritor.settingsmanager.bluetooth;

import c1.a_2;

import dagger.hilt.InstallIn;

/**
 * Lets the component set the injectable fields of BluetoothActivity.
 */
@a_2(topLevelClass = BluetoothActivity.class)
@InstallIn(t0.a_2.class)
@e1.e_2
public interface BluetoothActivityInjector {
    void injectActivity(BluetoothActivity bluetoothActivity);
}
