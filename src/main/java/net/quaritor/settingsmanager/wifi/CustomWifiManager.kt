/*
 * Reaches the agent's Wi-Fi content provider to read Wi-Fi state and to send Wi-Fi commands. Each
 * call builds a URI from the authority chosen by agent type plus a fixed path, then runs a query
 * or an insert, passing any arguments as selection arguments. Boolean answers are read from the
 * result column of the last row returned. getWifiItems merges configured networks and scan
 * results, deduplicates them by SSID and then filters by range or saved state. Failures are logged
 * and a default value is returned; the management policy is cached in companion state until it is
 * refreshed.
 */
package net.quaritor.settingsmanager.wifi

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.widget.Toast
import dagger.hilt.android.qualifiers.ApplicationContext
import app.settings.AppConfiguration
import net.quaritor.settingsmanager.R
import net.quaritor.settingsmanager.common.ext.showToast
import net.quaritor.settingsmanager.common.ext.stripQuotes
import net.quaritor.settingsmanager.common.utill.AppLog
import wifi.AccessPolicy
import wifi.CertificateInfo
import wifi.WifiNetwork
import javax.inject.Inject
import javax.inject.Singleton

/**
 *
 * Custom Wifi Manager for getting and setting the Wifi
 *
 * @property [context] application context to communicate with content provider
 */

@Singleton
class CustomWifiManager
/**
 * Hilt supplies the application context, and the singleton scope gives one instance per component.
 */
@Inject
constructor(@ApplicationContext val context: Context) {

    // Assigned in the init block at the end of the class, which runs during construction, so it is
    // set before any method can use it.
    private val contentResolver: ContentResolver

    // Removes every entry whose state is NEW or whose signal is 0, so only saved or connected
    // networks in range remain. For example, NEW with signal 3 is removed, SAVED with signal 0 is
    // removed, and CONNECTED with signal 2 is kept. The list is changed in place and the same
    // instance is returned.
    private fun removeUnsavedNetworks(networkList: MutableList<WifiNetwork>): MutableList<WifiNetwork> {
        val filteredNetworks =
            networkList.filterNot { it.connectionState != WifiNetwork.ConnectionState.NEW && it.signalStrength != 0 }
        networkList.removeAll(filteredNetworks)
        return networkList
    }

    // Removes only entries with signal 0, so NEW scan results that are in range stay in the list.
    // The list is changed in place and returned.
    private fun removeOutOfRangeNetworks(networkList: MutableList<WifiNetwork>): MutableList<WifiNetwork> {
        val filteredNetworks = networkList.filter { it.signalStrength == 0 }
        networkList.removeAll(filteredNetworks)
        return networkList
    }

    // Returns the default when the cursor has no such column or when reading it throws, so callers
    // never fail on a missing column.
    private fun getStringColumn(cursor: Cursor, columnName: String, defaultValue: String): String {
        try {
            val columnIndex = cursor.getColumnIndex(columnName)
            return if (columnIndex != -1) {
                cursor.getString(columnIndex)
            } else {
                defaultValue
            }
        } catch (_: Exception) {
            // Ignore the exception
        }
        return defaultValue
    }

    // Each scan row becomes a NEW network. A signal value that is not numeric makes toInt throw,
    // and the catch then ends the loop; rows added before that stay in the list.
    private fun appendScanResults(networkList: MutableList<WifiNetwork>): MutableList<WifiNetwork> {
        val uri = Uri.parse(getProviderUri() + SCAN_RESULTS_PATH)
        try {
            val cursor = contentResolver.query(uri, null, null, null, null)
            cursor?.use {
                while (it.moveToNext()) {
                    val wifiNetwork = WifiNetwork()
                    wifiNetwork.ssid = getStringColumn(it, KEY_SSID, "")
                    wifiNetwork.setSecurityFromCapabilities(getStringColumn(it, KEY_CAPABILITIES, ""), true)
                    wifiNetwork.signalStrength =
                        getStringColumn(it, KEY_SIGNAL, "0").toInt()
                    wifiNetwork.connectionState = WifiNetwork.ConnectionState.NEW
                    networkList.add(wifiNetwork)
                }
            }
        } catch (ex: Exception) {
            AppLog.logErrorDetail("[CustomWiFiManager][getScanResults]", "getScanResults : " + ex.message)
        }
        return networkList
    }

    // AFW and ELM agents each get their own authority, and every other agent type uses BASE_URI.
    // Each base ends with a slash, so paths are appended directly.
    private fun getProviderUri(): String {
        return when {
            AppConfiguration.agentType == AppConfiguration.AgentType.AFW_MC_AGENT -> AFW_BASE_URI
            AppConfiguration.agentType == AppConfiguration.AgentType.ELM_MC_AGENT -> ELM_BASE_URI
            else -> BASE_URI
        }
    }

    // Runs as an insert rather than a query. On any exception a toast is shown in addition to the
    // log entry.
    fun addNetwork(values: ContentValues?) {
        val uri = Uri.parse(getProviderUri() + ADD_NETWORK_PATH)
        try {
            contentResolver.insert(uri, values)
        } catch (e: Exception) {
            context.showToast(context.resources.getString(R.string.wifi_connection_failed), Toast.LENGTH_LONG)
            AppLog.logErrorDetail("[CustomWiFiManager][addNetworkConnectWifi]", "add and update wifi network : " + e.message)
        }
    }

    // The SSID is the only selection argument. The returned cursor is closed at once, and any
    // answer in it is ignored.
    fun disableNetwork(ssid: String) {
        val uri = Uri.parse(getProviderUri() + DISABLE_NETWORK_PATH)
        try {
            contentResolver.query(uri, null, null, arrayOf(ssid), null)?.close()
        } catch (e: Exception) {
            AppLog.logErrorDetail("[CustomWiFiManager][disableNetwork]", "disable the wifi network: " + e.message)
        }
    }

    fun disconnectNetwork() {
        val uri = Uri.parse(getProviderUri() + DISCONNECT_PATH)
        try {
            contentResolver.query(uri, null, null, null, null)?.close()
        } catch (e: Exception) {
            AppLog.logErrorDetail("[CustomWiFiManager][disconnect]", "disconnect wifi network : " + e.message)
        }
    }

    // Arguments are the SSID and "true" or "false". Only the last row's result counts. If there
    // are no rows or no cursor, the empty string gives false, and any exception also leaves false.
    fun enableNetwork(ssid: String, disableOthers: Boolean): Boolean {
        val uri = Uri.parse(getProviderUri() + ENABLE_NETWORK_PATH)
        var enableNetwork = false
        try {
            contentResolver.query(uri, null, null, arrayOf(ssid, disableOthers.toString()), null)?.let {
                var responseString = ""
                while (it.moveToNext()) {
                    responseString = it.getString(it.getColumnIndex(KEY_BOOLEAN_ACTION_RESULT))
                }
                it.close()
                enableNetwork = responseString.toBoolean()
            }
        } catch (e: Exception) {
            AppLog.logErrorDetail("[CustomWiFiManager][enableNetwork]", "enabble wifi network: " + e.message)
        }
        return enableNetwork
    }

    // Resets the state to ALLOWED first, so no rows, a null cursor or a failure all leave ALLOWED
    // rather than UNKNOWN. A missing column also defaults to the ALLOWED code, and the last row
    // wins.
    fun refreshWifiManagementState(): Unit {
        val uri = Uri.parse(getProviderUri() + GET_WIFI_MANAGEMENT_STATE_PATH)
        wifiManagementState = AccessPolicy.ALLOWED
        try {
            contentResolver.query(uri, null, null, null, null)?.use {
                while (it.moveToNext()) {
                    val disableWifiManagement =
                        getStringColumn(it, KEY_DISABLE_WIFI_MANAGEMENT, AccessPolicy.ALLOWED.code.toString())
                    wifiManagementState = AccessPolicy.fromCode(disableWifiManagement.toInt())
                }
            }
        } catch (e: Exception) {
            AppLog.logErrorDetail("[CustomWiFiManager][getWifiManagementState]", "get current Wifi ManagementState Error: " + e.message)
        }
    }

    //Default Certificate is added at position index 0
    fun getCertificates(certificateType: String): MutableList<CertificateInfo> {
        // certificateType is used as the path segment, so callers pass GET_USER_CERTIFICATE_PATH
        // or GET_CA_CERTIFICATE_PATH.
        val uri = Uri.parse(getProviderUri() + certificateType)
        val certificateList = mutableListOf<CertificateInfo>()
        // The placeholder entry is added even when the query fails, so the list is never empty and
        // provider certificates start at index 1.
        certificateList.add(0, CertificateInfo(context.resources.getString(R.string.please_select), "", ""))
        try {
            contentResolver.query(uri, null, null, null, null)?.use {
                while (it.moveToNext()) {
                    val certName = getStringColumn(it, KEY_CERTIFICATE_NAME, "")
                    val serialNumber = getStringColumn(it, KEY_SERIAL_NUMBER, "")
                    val issuerDN = getStringColumn(it, KEY_ISSUER_DN, "")
                    certificateList.add(CertificateInfo(certName, serialNumber, issuerDN))
                }
            }
        } catch (e: Exception) {
            AppLog.logErrorDetail("[CustomWiFiManager][getCertificate]", "getCertificate : " + e.message)
        }
        return certificateList
    }

    /**
     * Method to fetch the already configured wifi networks
     *
     * @param [wifiItemList] List to append configured networks from provider
     * @return [MutableList] list of [WifiNetwork] instances
     */
    fun getConfiguredNetworks(wifiItemList: MutableList<WifiNetwork>): MutableList<WifiNetwork> {
        // Rows set no signal strength here. A configured network's signal can only come from a
        // matching scan entry during deduplicateNetworks.
        val uri = Uri.parse(getProviderUri() + GET_CONFIGURED_NETWORKS_PATH)
        try {
            contentResolver.query(uri, null, null, null, null)?.use {
                while (it.moveToNext()) {
                    val wifiNetwork = WifiNetwork()
                    wifiNetwork.ssid = getStringColumn(it, KEY_SSID, "")
                    wifiNetwork.setSecurityFromCapabilities(getStringColumn(it, KEY_SECURITY_TYPE, ""), false)
                    wifiNetwork.connectionState = WifiNetwork.ConnectionState.SAVED

                    // The match is exact and case-sensitive, so any value other than "true" keeps
                    // the state SAVED.
                    if (getStringColumn(it, KEY_IS_CONNECTED, "") == "true") {
                        wifiNetwork.connectionState = WifiNetwork.ConnectionState.CONNECTED
                    }

                    // An empty value or "0" gives 0. Any other non-numeric value makes toInt
                    // throw, which ends the loop while keeping the rows already added.
                    val networkId = if ((getStringColumn(it, KEY_NETWORK_ID, "") == "") ||
                        (getStringColumn(it, KEY_NETWORK_ID, "") == "0")
                    )
                        0
                    else
                        getStringColumn(it, KEY_NETWORK_ID, "").toInt()

                    wifiNetwork.isManaged = getStringColumn(it, KEY_IS_MANAGED, "false").toBoolean()

                    wifiNetwork.identity = getStringColumn(it, KEY_IDENTITY, "")
                    wifiNetwork.anonymousIdentity = getStringColumn(it, KEY_ANONYMOUS_IDENTITY, "")
                    // Defaults of -1 for the EAP method and 0 for phase 2 are used when the
                    // columns are absent.
                    wifiNetwork.setEapModeFromNative(getStringColumn(it, KEY_EAP_METHOD, "-1").toInt())
                    wifiNetwork.setPhase2AuthFromNative(getStringColumn(it, KEY_PHASE2_METHOD, "0").toInt())

                    // Wifi priority
                    wifiNetwork.priority = networkId

                    // Appends to the caller's list, which is also the returned list.
                    wifiItemList.add(wifiNetwork)
                }
            }
        } catch (ex: Exception) {
            AppLog.logErrorDetail("[CustomWiFiManager][getConfiguredNetworks]", "getConfiguredNetworks : " + ex.message)
        }
        return wifiItemList
    }

    fun getCurrentSsid(): String? {
        val uri = Uri.parse(getProviderUri() + CURRENT_SSID_PATH)
        try {
            // Inside use, return closes the cursor and leaves the function. No rows give an empty
            // string after stripQuotes, while a null cursor or a failure gives null.
            contentResolver.query(uri, null, null, null, null)?.use {
                var ssid = ""
                while (it.moveToNext()) {
                    ssid = getStringColumn(it, KEY_CURRENT_SSID, "")
                }
                return ssid.stripQuotes()
            }
        } catch (ex: Exception) {
            AppLog.logErrorDetail("[CustomWiFiManager][getConnectionInfoGetSSID]", "get current ssid: " + ex.message)
        }
        return null
    }

    // Counts configured networks after deduplication, so a repeated SSID counts once and an empty
    // SSID is not counted.
    fun getConfiguredNetworkCount() = deduplicateNetworks(getConfiguredNetworks(mutableListOf())).size

    // Refreshes only while the cached state is UNKNOWN. Once it holds another value, reads return
    // the cached value until refreshWifiManagementState is called again.
    val wifiManagementPolicy: AccessPolicy
        get() {
            if (wifiManagementState == AccessPolicy.UNKNOWN) {
                refreshWifiManagementState()
            }
            return wifiManagementState
        }

    /**
     * Method to fetch the all wifi networks that are to be displayed in UI
     *
     * @param [wifiItemList] List to append all networks
     * @return [MutableList] list of [WifiNetwork] instances
     */
    fun getWifiItems(wifiItemList: MutableList<WifiNetwork>, includeNewNetworks: Boolean): MutableList<WifiNetwork> {
        //Append the list with already configured networks
        val dedupeList = mutableListOf<WifiNetwork>()
        // Configured entries are added before scan results. In deduplicateNetworks the first entry
        // for an SSID wins, so the saved entry is kept and a later NEW scan entry with the same
        // SSID is dropped.
        getConfiguredNetworks(dedupeList)

        //Append the list with scan result
        appendScanResults(dedupeList)

        // The caller's list is cleared and refilled, so earlier contents are lost. The same
        // instance is filtered and returned.
        wifiItemList.clear()
        wifiItemList.addAll(deduplicateNetworks(dedupeList))
        // True keeps every network in range, including unsaved scan results. False keeps only
        // saved or connected networks in range.
        return if (includeNewNetworks)
            removeOutOfRangeNetworks(wifiItemList)
        else
            removeUnsavedNetworks(wifiItemList)
    }

    // Follows the same last-row boolean pattern as enableNetwork. No rows, no cursor or an
    // exception gives false.
    fun isWifiEnabled(): Boolean {
        val uri = Uri.parse(getProviderUri() + IS_WIFI_ENABLED_PATH)
        var isWifiEnabled = false
        try {
            contentResolver.query(uri, null, null, null, null)?.let {
                var responseString = ""
                while (it.moveToNext()) {
                    responseString = it.getString(it.getColumnIndex(KEY_BOOLEAN_ACTION_RESULT))
                }
                it.close()
                isWifiEnabled = responseString.toBoolean()
            }
        } catch (e: Exception) {
            AppLog.logErrorDetail("[CustomWiFiManager][isWifiEnabled]", "is wifi enable : " + e.message)
        }
        return isWifiEnabled
    }

    // The cursor is closed unread, so success is not reported.
    fun reconnectNetwork() {
        val uri = Uri.parse(getProviderUri() + RECONNECT_PATH)
        try {
            contentResolver.query(uri, null, null, null, null)?.close()
        } catch (e: Exception) {
            AppLog.logErrorDetail("[CustomWiFiManager][reconnect]", "reconnect wifi network : " + e.message)
        }
    }

    // Returns the provider's boolean for the last row. It is false when there are no rows, no
    // cursor or an exception.
    fun removeNetwork(ssid: String): Boolean {
        val uri = Uri.parse(getProviderUri() + REMOVE_NETWORK_PATH)
        var isRemoveSuccess = false
        try {
            contentResolver.query(uri, null, null, arrayOf(ssid), null)?.let {
                var responseString = ""
                while (it.moveToNext()) {
                    responseString = it.getString(it.getColumnIndex(KEY_BOOLEAN_ACTION_RESULT))
                }
                it.close()
                isRemoveSuccess = responseString.toBoolean()
            }
        } catch (e: Exception) {
            AppLog.logErrorDetail("[CustomWiFiManager][removeNetwork]", "remove wifi network : " + e.message)
        }
        return isRemoveSuccess
    }

    //Enable / disable to Wifi
    fun setWifiEnabled(wifiEnabled: Boolean): Boolean {
        // The argument is "true" or "false". The return value is the provider's action result, not
        // a new reading of the Wi-Fi state.
        val connectionUri = Uri.parse(getProviderUri() + ENABLE_WIFI_PATH)
        var setWifiState = false
        try {
            contentResolver.query(connectionUri, null, null, arrayOf(wifiEnabled.toString()), null)
                ?.let {
                    var responseString = ""
                    while (it.moveToNext()) {
                        responseString = it.getString(it.getColumnIndex(KEY_BOOLEAN_ACTION_RESULT))
                    }
                    it.close()
                    setWifiState = responseString.toBoolean()
                }
        } catch (e: Exception) {
            AppLog.logErrorDetail("[CustomWiFiManager][setWifiEnabled]", "Set Wifi Enable: " + e.message)
        }
        return setWifiState
    }

    /**
     * Removes the duplicated and least prioritized network
     * from given list passed
     *
     * @param [networkList] List of WiFi networks
     * @return [List] deduplicated list of [WifiNetwork] instances
     */
    fun deduplicateNetworks(networkList: List<WifiNetwork>): List<WifiNetwork> {
        // Keyed by SSID. Input WifiNetwork objects may have their signalStrength changed in place.
        val filteredNetworks = HashMap<String, WifiNetwork>()

        val listLength = networkList.size
        for (index in 0 until listLength) {
            val network = networkList[index]
            val ssid = network.ssid
            // Entries with a null or empty SSID are dropped from the result.
            if (!ssid.isNullOrEmpty()) {
                var canAdd = true
                if (filteredNetworks.containsKey(ssid)) {
                    // A CONNECTED entry that comes later replaces the earlier entry for the same
                    // SSID. If its own signal is 0, it takes the earlier entry's signal, so a
                    // connected row with signal 0 after a scan row with signal 4 ends up with 4.
                    if (network.connectionState == WifiNetwork.ConnectionState.CONNECTED) {
                        if (network.signalStrength == 0) {
                            network.signalStrength = filteredNetworks[ssid]?.signalStrength ?: 0
                        }
                    } else {
                        // Any later non-connected duplicate is skipped.
                        canAdd = false
                    }
                } else {
                    // On the first occurrence of an SSID, the entry takes the signal of the last
                    // list element that equals it, using WifiNetwork equality. When that element
                    // is later in the list, this signal replaces its own.
                    val lastIndex = networkList.lastIndexOf(network)
                    val latestNetwork = networkList[lastIndex]
                    if (lastIndex > index) {
                        network.signalStrength = latestNetwork.signalStrength
                    }
                }
                if (canAdd) {
                    filteredNetworks[ssid] = network
                }
            }
        }
        // Map order does not matter, because the values are copied and sorted by WifiNetwork's own
        // ordering.
        return ArrayList(filteredNetworks.values).also { it.sort() }
    }

    //Start the wifi scanning
    fun startScan() {
        // The cursor is closed unread. Networks are read separately through the scan results path
        // in appendScanResults.
        val uri = Uri.parse(getProviderUri() + START_SCAN_PATH)
        try {
            contentResolver.query(uri, null, null, null, null)?.close()
        } catch (e: Exception) {
            AppLog.logErrorDetail("[CustomWiFiManager][startScan]", "START_SCAN_WIFI : " + e.message)
        }
    }

    companion object {
        /**
         * Authorities for the default, AFW and ELM agent providers; getProviderUri picks one.
         */
        private const val BASE_URI = "content://net.quaritor.mobicontrol.configureWifi/"
        private const val AFW_BASE_URI = "content://net.quaritor.mobicontrol.afw.configureWifi/"
        private const val ELM_BASE_URI = "content://net.quaritor.mobicontrol.elm.configureWifi/"
        private const val CURRENT_SSID_PATH = "current_ssid"
        private const val REMOVE_NETWORK_PATH = "remove_network"
        private const val RECONNECT_PATH = "reconnect_network"
        private const val IS_WIFI_ENABLED_PATH = "is_wifi_enabled"
        private const val SCAN_RESULTS_PATH = "scan_results"
        private const val START_SCAN_PATH = "start_scan"
        private const val ENABLE_WIFI_PATH = "enable_wifi"
        private const val GET_CONFIGURED_NETWORKS_PATH = "get_configured_networks"
        private const val ADD_NETWORK_PATH = "add_network"
        private const val DISABLE_NETWORK_PATH = "disable_network"
        private const val ENABLE_NETWORK_PATH = "enable_network"
        private const val DISCONNECT_PATH = "disconnect_network"
        private const val GET_WIFI_MANAGEMENT_STATE_PATH = "get_wifi_management_state"
        /**
         * Public so that callers can pass it as the certificateType of getCertificates.
         */
        const val GET_USER_CERTIFICATE_PATH = "get_user_certificate"
        const val GET_CA_CERTIFICATE_PATH = "get_ca_certificate"

        private const val KEY_SSID = "ssid"
        private const val KEY_CAPABILITIES = "capabilities"
        private const val KEY_SIGNAL = "signal"
        private const val KEY_PHASE2_METHOD = "phase2_method"
        private const val KEY_SECURITY_TYPE = "security_type"
        private const val KEY_ANONYMOUS_IDENTITY = "anonymous_identity"
        private const val KEY_EAP_METHOD = "eap_method"
        private const val KEY_IDENTITY = "identity"
        private const val KEY_IS_CONNECTED = "is_connected"
        private const val KEY_IS_MANAGED = "is_managed"
        private const val KEY_NETWORK_ID = "network_id"
        /**
         * A shared result column read by enableNetwork, isWifiEnabled, removeNetwork and
         * setWifiEnabled.
         */
        private const val KEY_BOOLEAN_ACTION_RESULT = "boolean_action_result"
        private const val KEY_CURRENT_SSID = "current_ssid"
        private const val KEY_DISABLE_WIFI_MANAGEMENT = "DisableWifiManagement"
        private const val KEY_CERTIFICATE_NAME = "certificate_name"
        private const val KEY_SERIAL_NUMBER = "serial_number"
        private const val KEY_ISSUER_DN = "issuer_dn"

        /**
         * Held in the companion object, so the cached state is shared by all instances. It starts
         * as UNKNOWN so that the first read of wifiManagementPolicy triggers a refresh.
         */
        private var wifiManagementState = AccessPolicy.UNKNOWN
    }

    init {
        contentResolver = context.contentResolver
    }
}
