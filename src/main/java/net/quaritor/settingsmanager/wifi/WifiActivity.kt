/*
 * Runs the Wi-Fi screen. onCreate inflates the layout, sets the header, gates the add button,
 * switch and scan row, and registers one receiver for Wi-Fi state and scan results that stays
 * until onDestroy. refreshNetworks is the one routine that rebuilds the list, empty view and saved
 * count from CustomWifiManager. It runs on resume, on switch changes, on scan results, after a
 * forget and through NetworkCallback from the dialogs. Row taps and long presses open dialogs that
 * connect, modify or forget a network, and a main-thread Handler holds the scan timeout.
 */
package net.quaritor.settingsmanager.wifi

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.settings.AppConfiguration
import app.wifi.ui.WifiListAdapter
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityWifiBinding
import databinding.WifiPopupBinding
import databinding.WifiPopupDetailBinding
import javax.inject.Inject
import net.quaritor.settingsmanager.R
import net.quaritor.settingsmanager.common.utill.ActionConstants.WifiActions
import wifi.WifiNetwork

/**
 * Wi-Fi screen: the on/off switch, the nearby and saved networks from the agent, scan, add,
 * connect, modify, forget and the details of a network. Each control is gated by its config key.
 */
@AndroidEntryPoint
class WifiActivity : Hilt_WifiActivity(), WifiListAdapter.ItemClickListener {

    @Inject
    lateinit var customWiFiManager: CustomWifiManager

    @Inject
    lateinit var appConfiguration: AppConfiguration

    @Inject
    lateinit var wifiHelperUtils: WifiNetworkDialogs

    private lateinit var binding: ActivityWifiBinding

    private lateinit var wifiListAdapter: WifiListAdapter

    /**
     * Main looper, so the scan timeout runs on the UI thread that owns the views it hides.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * One shared Runnable, so removeCallbacks in showScanning cancels exactly the timeout posted
     * by startScan.
     */
    private val scanTimeout = Runnable { showScanning(false) }

    /**
     * Handed to WifiNetworkDialogs in showNetworkDialog and connect; both events simply rebuild
     * the list.
     */
    private val networkCallback = object : NetworkCallback {
        override fun onNetworkAdded(network: WifiNetwork) = refreshNetworks()

        override fun onNetworkSaved(network: WifiNetwork) = refreshNetworks()
    }

    // As the old WifiStateChangeReceiver and ScanResultsReceiver: the switch follows the Wi-Fi
    // state, and new scan results end the scan and refresh the list.
    private val wifiReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Scan results carry no EXTRA_WIFI_STATE, so they are handled first and return,
            // leaving the state branch to WIFI_STATE_CHANGED_ACTION.
            if (intent.action == WifiManager.SCAN_RESULTS_AVAILABLE_ACTION) {
                showScanning(false)
                refreshNetworks()
                return
            }
            // Enabling, disabling and a missing extra, which defaults to WIFI_STATE_UNKNOWN, leave
            // the switch alone. A change of isChecked fires the switch listener, which refreshes
            // the list but skips setWifiEnabled because the manager already matches.
            when (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)) {
                WifiManager.WIFI_STATE_ENABLED -> binding.csWifiSwitch.isChecked = true
                WifiManager.WIFI_STATE_DISABLED -> binding.csWifiSwitch.isChecked = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWifiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val header = headerView
        header.findViewById<TextView>(R.id.tvTitle).setText(R.string.wifi)
        header.findViewById<View>(R.id.ivBack).setOnClickListener { onBackPressed() }
        val addNetwork = header.findViewById<View>(R.id.ivAddNetwork)
        addNetwork.visibility = if (isAllowed(WifiActions.addAction)) View.VISIBLE else View.GONE
        addNetwork.setOnClickListener { showNetworkDialog(NetworkOperation.ADD_NEW, null) }

        // Runs before isWifiEnabled is first read below and before the list is filled.
        customWiFiManager.refreshWifiManagementState()
        wifiListAdapter = WifiListAdapter(emptyList(), this, brandingConfigurationSettings)
        binding.rvWifiNetworks.layoutManager = LinearLayoutManager(this)
        binding.rvWifiNetworks.adapter = wifiListAdapter

        // Set before the listener is attached, so the initial value neither calls setWifiEnabled
        // nor refreshes the list.
        binding.csWifiSwitch.isChecked = customWiFiManager.isWifiEnabled()
        binding.csWifiSwitch.isEnabled = isAllowed(WifiActions.onOffAction)
        binding.csWifiSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked != customWiFiManager.isWifiEnabled()) customWiFiManager.setWifiEnabled(isChecked)
            refreshNetworks()
        }
        binding.rlWifiScan.visibility = if (isAllowed(WifiActions.scanAction)) View.VISIBLE else View.GONE
        binding.rlWifiScan.setOnClickListener { startScan() }
        binding.rlSavedNetwork.setOnClickListener {
            startActivity(Intent(this, WifiNetworkSavedActivity::class.java))
        }
        // Registered here and unregistered in onDestroy, so the receiver also runs while the
        // screen is paused or stopped.
        registerReceiver(wifiReceiver, IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION).apply {
            addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        })
    }

    override fun onResume() {
        super.onResume()
        refreshNetworks()
    }

    override fun onDestroy() {
        unregisterReceiver(wifiReceiver)
        // Drops a pending timeout so it cannot touch the binding after the screen is gone.
        handler.removeCallbacks(scanTimeout)
        super.onDestroy()
    }

    private fun isAllowed(key: String) = appConfiguration.getStoredBoolean(key)

    private fun startScan() {
        // The spinner ends on whichever comes first, a scan-results broadcast or the timeout, and
        // either way showScanning(false) removes the other. A second tap posts the Runnable again,
        // and removeCallbacks clears every pending copy.
        showScanning(true)
        customWiFiManager.startScan()
        handler.postDelayed(scanTimeout, WifiActions.scanTimeoutMillis)
    }

    private fun showScanning(scanning: Boolean) {
        if (!scanning) handler.removeCallbacks(scanTimeout)
        binding.ivRotationalProgressbar.visibility = if (scanning) View.VISIBLE else View.GONE
    }

    private fun refreshNetworks() {
        // The switch, not the manager, decides: when it is off the manager is not queried and the
        // empty view shows.
        val enabled = binding.csWifiSwitch.isChecked
        val networks = if (enabled) customWiFiManager.getWifiItems(mutableListOf(), true) else mutableListOf()
        // Copied into ArrayList<WifiNetwork?> to fit sortNetworks, with nulls dropped after
        // sorting.
        wifiListAdapter.replaceNetworks(wifiHelperUtils.sortNetworks(ArrayList<WifiNetwork?>(networks)).filterNotNull())
        binding.llContainerDevices.visibility = if (networks.isEmpty()) View.GONE else View.VISIBLE
        binding.rlEmptyView.visibility = if (networks.isEmpty()) View.VISIBLE else View.GONE
        binding.tvSavedNetCount.text = customWiFiManager.getConfiguredNetworkCount().toString()
    }

    private fun showNetworkDialog(operation: NetworkOperation, network: WifiNetwork?) {
        wifiHelperUtils.showAddNetworkDialog(
            this, wifiListAdapter, networkCallback, operation, network, brandingConfigurationSettings, customWiFiManager
        )
    }

    private fun connect(network: WifiNetwork) {
        // A new secured network opens the CONNECT dialog to collect credentials. A new open
        // network is saved first, then connected. A network that is not NEW connects directly with
        // what is stored.
        if (network.connectionState == WifiNetwork.ConnectionState.NEW && network.securityType != WifiNetwork.SecurityType.OPEN) {
            showNetworkDialog(NetworkOperation.CONNECT, network)
        } else {
            if (network.connectionState == WifiNetwork.ConnectionState.NEW) wifiHelperUtils.saveOpenNetwork(network, customWiFiManager)
            wifiHelperUtils.connectNetwork(network, wifiListAdapter, networkCallback, customWiFiManager)
        }
    }

    private fun forget(network: WifiNetwork) {
        // The !! throws NullPointerException for a network with no SSID.
        customWiFiManager.removeNetwork(network.ssid!!)
        refreshNetworks()
    }

    /** Tap: the details of the connected network, otherwise connect. */
    override fun onClick(position: Int, v: View) {
        val network = wifiListAdapter.getNetwork(position) ?: return
        if (network.connectionState != WifiNetwork.ConnectionState.CONNECTED) {
            connect(network)
            return
        }
        val popup = WifiPopupDetailBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this, AlertDialog.THEME_HOLO_DARK).setView(popup.root).create()
        popup.tvNetworkName.text = network.ssid
        popup.tvSsid.setText(R.string.security)
        popup.tvSecurity.text = network.securityType?.wifiSecName
        popup.tvOk.setText(R.string.forget)
        // Forget in this dialog is gated by modifyAction, the same key that gates modify and
        // forget on long press.
        popup.tvOk.visibility = if (isAllowed(WifiActions.modifyAction)) View.VISIBLE else View.GONE
        popup.tvOk.setOnClickListener { forget(network); dialog.dismiss() }
        popup.tvCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /** Long press on a saved network: connect, modify or forget it. */
    override fun onLongClick(view: View, position: Int): Boolean {
        val network = wifiListAdapter.getNetwork(position) ?: return false
        // Unsaved networks get no menu, and returning false leaves the long press unconsumed.
        if (network.connectionState == WifiNetwork.ConnectionState.NEW) return false
        val popup = WifiPopupBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this, AlertDialog.THEME_HOLO_DARK).setView(popup.root).create()
        val modifyAllowed = if (isAllowed(WifiActions.modifyAction)) View.VISIBLE else View.GONE
        popup.networkNameText.text = network.ssid
        // Connect is hidden for the network that is already connected.
        popup.textItem3Text.visibility =
            if (network.connectionState == WifiNetwork.ConnectionState.CONNECTED) View.GONE else View.VISIBLE
        popup.textItem3Text.setOnClickListener { dialog.dismiss(); connect(network) }
        popup.modifyText.visibility = modifyAllowed
        popup.modifyText.setOnClickListener { dialog.dismiss(); showNetworkDialog(NetworkOperation.MODIFY, network) }
        popup.forgetText.visibility = modifyAllowed
        popup.forgetText.setOnClickListener { dialog.dismiss(); forget(network) }
        dialog.show()
        return true
    }

    /**
     * ADD_NEW comes from the header button, MODIFY from the long-press menu and CONNECT from
     * connect for a new secured network.
     */
    enum class NetworkOperation { ADD_NEW, MODIFY, CONNECT }

    interface NetworkCallback {
        fun onNetworkAdded(network: wifi.WifiNetwork)

        fun onNetworkSaved(network: wifi.WifiNetwork)
    }
}
