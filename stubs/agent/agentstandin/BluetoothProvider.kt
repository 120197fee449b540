/*
 * Stand-in for the agent's configureBluetooth provider: start_discovery starts discovery on the
 * host's adapter and reports the devices in range that the stand-in holds with the agent's FOUND
 * broadcasts, then DISCOVERY_FINISHED.
 */
package agentstandin

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import net.quaritor.settingsmanager.common.utill.ActionConstants.BluetoothActions
import org.robolectric.Shadows.shadowOf

class BluetoothProvider : ContentProvider() {

    /** Devices in range: address to name. */
    val devices = LinkedHashMap<String, String>()

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        AgentStandIn.checkRefusal("configureBluetooth")
        if (uri.pathSegments.firstOrNull() != "start_discovery") return null
        val adapter = BluetoothAdapter.getDefaultAdapter()
        val started = adapter.isEnabled && adapter.startDiscovery()
        if (started) {
            // On Android, startDiscovery returns at once and the system sends each found device
            // later, while discovery runs; here the stub sends every found broadcast itself within
            // query, then cancels discovery before it answers.
            for ((address, name) in devices) {
                val device = adapter.getRemoteDevice(address)
                shadowOf(device).setName(name)
                context!!.sendBroadcast(Intent(BluetoothActions.deviceFoundAction).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
            }
            adapter.cancelDiscovery()
            context!!.sendBroadcast(Intent(BluetoothActions.discoveryFinishedAction))
        }
        return AgentStandIn.answer(MatrixCursor(arrayOf("boolean_action_result")).apply { addRow(arrayOf(started.toString())) })
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
