/*
 * Lifts the Bluetooth restriction by broadcasting the close-app action inside the process, then
 * stopping BluetoothRestrictionService.
 */
package net.quaritor.settingsmanager.modules

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import net.quaritor.settingsmanager.bluetooth.service.BluetoothRestrictionService
import net.quaritor.settingsmanager.common.AppConstants

class BluetoothRestrictionDisabler(private val context: Context) {
    fun disableBluetoothRestriction() {
        Intent().also { intent ->
            intent.action = AppConstants.CloseAppAction.closeAppAction
            // LocalBroadcastManager reaches only receivers registered with it in this process.
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
        Intent(context, BluetoothRestrictionService::class.java).also {
            context.stopService(it)
        }
    }
}
