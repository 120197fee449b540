/*
 * Declares the Hilt entry point, installed in the activity component, through which a
 * BluetoothActivity instance gets its injected fields.
 */
package net.quaritor.settingsmanager.bluetooth;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;

@OriginatingElement(topLevelClass = BluetoothActivity.class)
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface BluetoothActivityInjector {
    void inject(BluetoothActivity bluetoothActivity);
}
