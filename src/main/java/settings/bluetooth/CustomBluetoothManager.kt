package settings.bluetooth

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import app.settings.AppConfiguration
import net.quaritor.settingsmanager.common.utill.AppLog
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Calls the MobiControl Configure Bluetooth content provider, whose authority
 * depends on the active agent type:
 * - AFW:     `content://net.quaritor.mobicontrol.afw.configureBluetooth/`
 * - ELM:     `content://net.quaritor.mobicontrol.elm.configureBluetooth/`
 * - other:   `content://net.quaritor.mobicontrol.configureBluetooth/`
 */
@Singleton
class CustomBluetoothManager @Inject constructor(@ApplicationContext val context: Context){

    /**
     * The resolver is taken once from the injected context and reused for every query.
     */
    private val contentResolver: ContentResolver = context.contentResolver

    /**
     * Triggers a Bluetooth device discovery scan via the MobiControl Configure Bluetooth API.
     *
     * The URI is resolved at runtime based on the active agent type.
     *
     * @return `true` if the provider reported a `true` result; `false` otherwise.
     */
    fun startDiscovery(): Boolean {
        // The base URI is chosen on each call, so a change of agent type applies to the next scan.
        val uri = Uri.parse(getBaseUri() + ACTION_START_DISCOVERY)
        var cursor: Cursor? = null

        // A SecurityException leaves cursor null, and the method then returns false instead of
        // throwing.
        try {
            cursor = contentResolver.query(uri, null, null, null, null)
        } catch (e: SecurityException) {
            AppLog.logErrorDetail("[CustomBluetoothManager][startDiscovery]", "Start Discovery : ${e.message}")
        }

        // Only the first row is read. An empty cursor or a missing result column yields false.
        cursor?.use {
            if (it.moveToFirst()) {
                val index = it.getColumnIndex(RESULT_KEY)
                if (index != -1) {
                    // The comparison is case-sensitive, so only the exact text "true" counts as
                    // success.
                    return it.getString(index).equals("true")
                }
            }
        }
        return false
    }

    companion object {
        private const val BASE_URI_GENERIC = "content://net.quaritor.mobicontrol.configureBluetooth/"
        private const val BASE_URI_AFW = "content://net.quaritor.mobicontrol.afw.configureBluetooth/"
        private const val BASE_URI_ELM = "content://net.quaritor.mobicontrol.elm.configureBluetooth/"
        private const val ACTION_START_DISCOVERY = "start_discovery"
        private const val RESULT_KEY = "boolean_action_result"

        /**
         * Returns the Configure Bluetooth URI base for the current agent type
         * at the time this method is called.
         */
        private fun getBaseUri(): String {
            return when (AppConfiguration.getCurrentAgentType()) {
                AppConfiguration.AgentType.AFW_MC_AGENT -> BASE_URI_AFW
                AppConfiguration.AgentType.ELM_MC_AGENT -> BASE_URI_ELM
                else -> BASE_URI_GENERIC
            }
        }
    }
}
