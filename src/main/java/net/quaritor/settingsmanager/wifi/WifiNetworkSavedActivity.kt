/*
 * Shows the saved Wi-Fi networks and removes one on request. updateListView reads the configured
 * networks from CustomWifiManager, deduplicates them, sorts them by name and swaps them into the
 * adapter, toggling the list and empty views. Being private, it runs only from onCreate and after
 * removeWifi. A row tap opens the detail dialog whose forget button calls removeWifi, so the list
 * reflects the state at creation or at the last removal.
 */
package net.quaritor.settingsmanager.wifi

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.wifi.ui.WifiSavedListAdapter
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityWifiNetworkSavedBinding
import databinding.WifiPopupDetailBinding
import javax.inject.Inject
import net.quaritor.settingsmanager.R
import wifi.WifiNetwork

/**
 * Displays the saved Wi-Fi networks, sorted by name, and lets the user forget one.
 */
@AndroidEntryPoint
class WifiNetworkSavedActivity : Hilt_WifiNetworkSavedActivity(), WifiSavedListAdapter.NetworkClickListener {

    @Inject
    lateinit var customWiFiManager: CustomWifiManager

    @Inject
    lateinit var wifiHelperUtils: WifiNetworkDialogs

    private lateinit var binding: ActivityWifiNetworkSavedBinding

    private lateinit var wifiListAdapter: WifiSavedListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWifiNetworkSavedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val header = headerView
        header.findViewById<TextView>(R.id.tvTitle).setText(R.string.saved_networks)
        header.findViewById<View>(R.id.ivBack).setOnClickListener { onBackPressed() }
        wifiListAdapter = WifiSavedListAdapter(emptyList(), this)
        binding.rvWifiNetworkList.layoutManager = LinearLayoutManager(this)
        binding.rvWifiNetworkList.adapter = wifiListAdapter
        updateListView()
    }

    private fun updateListView() {
        // Emptiness below is judged on this deduplicated list, not on the sorted copy with nulls
        // filtered out.
        val networks = customWiFiManager.deduplicateNetworks(customWiFiManager.getConfiguredNetworks(mutableListOf()))
        wifiListAdapter.replaceNetworks(wifiHelperUtils.sortByName(ArrayList<WifiNetwork?>(networks)).filterNotNull())
        binding.llContainerDevices.visibility = if (networks.isEmpty()) View.GONE else View.VISIBLE
        binding.rlEmptyView.visibility = if (networks.isEmpty()) View.VISIBLE else View.GONE
    }

    /** The connected network is disconnected before it is removed. */
    private fun removeWifi(network: WifiNetwork) {
        // A network without an SSID cannot be matched or removed, so the tap does nothing.
        val ssid = network.ssid ?: return
        if (ssid == customWiFiManager.getCurrentSsid()) {
            customWiFiManager.disconnectNetwork()
        }
        customWiFiManager.removeNetwork(ssid)
        // Reloaded from the manager so the removed row, or an emptied list, shows at once.
        updateListView()
    }

    override fun onClick(position: Int, v: View) {
        val network = wifiListAdapter.getNetwork(position) ?: return
        val popup = WifiPopupDetailBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this, AlertDialog.THEME_HOLO_DARK).setView(popup.root).create()
        popup.tvNetworkName.text = network.ssid
        popup.tvSsid.setText(R.string.security)
        popup.tvSecurity.text = network.securityType?.wifiSecName
        popup.tvOk.setText(R.string.forget)
        // Unlike WifiActivity, forget here has no config gate; it removes the network before
        // closing the dialog.
        popup.tvOk.setOnClickListener { removeWifi(network); dialog.dismiss() }
        popup.tvCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
