/*
 * Hands out the platform's default BluetoothAdapter wherever a BluetoothAdapterProvider is
 * injected.
 */
package net.quaritor.settingsmanager.bluetooth.module

import android.bluetooth.BluetoothAdapter
import javax.inject.Inject

class DefaultBluetoothAdapterProvider @Inject constructor() : BluetoothAdapterProvider() {

    override fun adapter(): BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

}
