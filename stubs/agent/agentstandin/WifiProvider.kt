/*
 * Stand-in for the agent's configureWifi provider: keeps the Wi-Fi state, the networks in range
 * (as a scan returns them) and the saved networks the app adds, and answers the app's commands
 * from them. Like the platform, it announces Wi-Fi state changes and new scan results by broadcast.
 */
package agentstandin

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.net.wifi.WifiManager

class WifiProvider : ContentProvider() {

    class Scan(val ssid: String, val capabilities: String, val rssi: Int)

    class Certificate(val name: String, val serial: String, val issuer: String)

    var enabled = true
    val inRange = mutableListOf(
        Scan("Office", "[WPA2-PSK-CCMP][ESS]", -50),
        Scan("Cafe", "[ESS]", -75),
        Scan("Campus", "[WPA2-EAP-CCMP][ESS]", -62),
        Scan("Home", "[WPA2-PSK-CCMP][ESS]", -40)
    )
    /** Saved networks by SSID: the values the app sent to add_network, plus is_managed. */
    val saved = linkedMapOf("Home" to ContentValues().apply {
        put("ssid_key", "Home"); put("password_key", "homepass1"); put("security_type_key", 2)
    })
    var connected: String? = "Home"
    /** DisableWifiManagement: 0 allowed, 1 none, 2 restricted. */
    var management = 0
    val caCertificates = mutableListOf(Certificate("Corp Root CA", "1001", "CN=Corp Root CA"))
    val userCertificates = mutableListOf(Certificate("Alice", "2002", "CN=Corp Issuing CA"))

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor? {
        AgentStandIn.checkRefusal("configureWifi")
        return when (uri.lastPathSegment) {
            "is_wifi_enabled" -> result(enabled)
            "enable_wifi" -> {
                enabled = args!![0].toBoolean()
                if (!enabled) connected = null
                // Unlike this single broadcast, the platform sends WIFI_STATE_ENABLING or
                // WIFI_STATE_DISABLING first and adds EXTRA_PREVIOUS_WIFI_STATE, so a receiver
                // reading the previous state gets its default here.
                broadcast(Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE,
                    if (enabled) WifiManager.WIFI_STATE_ENABLED else WifiManager.WIFI_STATE_DISABLED))
                result(true)
            }
            "start_scan" -> {
                // Unlike the platform's scan broadcast, this one carries no EXTRA_RESULTS_UPDATED,
                // so getBooleanExtra on it returns the caller's default.
                if (enabled) broadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
                result(enabled)
            }
            "scan_results" -> rows("ssid", "capabilities", "signal") {
                if (enabled) inRange.forEach { add(arrayOf(it.ssid, it.capabilities, it.rssi.toString())) }
            }
            // SSIDs in quotes, as the platform keeps them in a network configuration.
            "get_configured_networks" -> rows("ssid", "security_type", "is_connected", "network_id", "is_managed",
                "identity", "anonymous_identity", "eap_method", "phase2_method") {
                saved.values.forEachIndexed { index, n ->
                    val ssid = n.getAsString("ssid_key")
                    add(arrayOf("\"$ssid\"", n.getAsString("security_type_key"), (ssid == connected).toString(),
                        (index + 1).toString(), (n.getAsBoolean("is_managed") ?: false).toString(),
                        n.getAsString("network_identity_key") ?: "", n.getAsString("anonymous_network_identity_key") ?: "",
                        EAP_METHODS.indexOf(n.getAsString("network_eap_method_key")).toString(),
                        PHASE2_METHODS.indexOf(n.getAsString("phase_2_authentication_key")).coerceAtLeast(0).toString()))
                }
            }
            "current_ssid" -> rows("current_ssid") { add(arrayOf(connected?.let { "\"$it\"" } ?: "")) }
            "enable_network" -> {
                val ssid = args!![0]
                val ok = enabled && ssid in saved && inRange.any { it.ssid == ssid }
                if (ok) connected = ssid
                result(ok)
            }
            "disable_network", "remove_network" -> {
                val ssid = args!![0]
                if (connected == ssid) connected = null
                result(uri.lastPathSegment == "disable_network" || saved.remove(ssid) != null)
            }
            "disconnect_network" -> { connected = null; result(true) }
            "reconnect_network" -> result(connected != null)
            "get_wifi_management_state" -> rows("DisableWifiManagement") { add(arrayOf(management.toString())) }
            "get_ca_certificate" -> certificates(caCertificates)
            "get_user_certificate" -> certificates(userCertificates)
            else -> throw IllegalArgumentException("Unknown URI $uri")
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        AgentStandIn.checkRefusal("configureWifi")
        require(uri.lastPathSegment == "add_network") { "Unknown URI $uri" }
        val ssid = values!!.getAsString("ssid_key")
        saved[ssid] = ContentValues(values)
        return Uri.withAppendedPath(uri, ssid)
    }

    private fun broadcast(intent: Intent) = context!!.sendBroadcast(intent)

    private fun result(value: Boolean) = rows("boolean_action_result") { add(arrayOf(value.toString())) }

    private fun certificates(list: List<Certificate>) = rows("certificate_name", "serial_number", "issuer_dn") {
        list.forEach { add(arrayOf(it.name, it.serial, it.issuer)) }
    }

    private fun rows(vararg columns: String, fill: MutableList<Array<String>>.() -> Unit) =
        AgentStandIn.answer(MatrixCursor(columns).apply { mutableListOf<Array<String>>().apply(fill).forEach { addRow(it) } })

    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        /** The platform's EAP methods and phase-2 methods, in the order of their native codes. */
        val EAP_METHODS = listOf("PEAP", "TLS", "TTLS")
        /**
         * The platform's WifiEnterpriseConfig has more codes than these lists (EAP PWD, SIM, AKA;
         * phase-2 SIM, AKA, AKA_PRIME), so those names become -1 for EAP, or 0 for phase 2 after
         * coerceAtLeast.
         */
        val PHASE2_METHODS = listOf("NONE", "PAP", "MSCHAP", "MSCHAPV2", "GTC")
    }
}
