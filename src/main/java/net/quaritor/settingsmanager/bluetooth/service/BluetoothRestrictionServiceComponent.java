package net.quaritor.settingsmanager.bluetooth.service;

import dagger.hilt.InstallIn;

import t0.d_2;

/**
 * Hilt fills BluetoothRestrictionService's injected fields through this interface.
 */
@InstallIn(d_2.class)
@c1.a_2(topLevelClass = BluetoothRestrictionService.class)
@e1.e_2
public interface BluetoothRestrictionServiceComponent {
    void inject(BluetoothRestrictionService service);
}
