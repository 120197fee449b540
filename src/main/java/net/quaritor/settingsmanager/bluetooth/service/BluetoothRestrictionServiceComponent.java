/*
 * Declares the Hilt entry point, installed in the service component, through which a
 * BluetoothRestrictionService instance gets its injected fields set.
 */
package net.quaritor.settingsmanager.bluetooth.service;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ServiceComponent;

@InstallIn(ServiceComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = BluetoothRestrictionService.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface BluetoothRestrictionServiceComponent {
    void inject(BluetoothRestrictionService service);
}
