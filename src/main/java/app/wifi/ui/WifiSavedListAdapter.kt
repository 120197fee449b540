/*
 * Feeds a RecyclerView with saved WifiNetwork rows, each showing the SSID, a fixed saved status
 * and an icon that appears only for non-open networks. onCreateViewHolder inflates a
 * WifiSavedListItemBinding into a NetworkViewHolder. onBindViewHolder then passes the network at
 * that position and the click listener to bind. The list is a private copy, filled in init and
 * replaced as a whole by replaceNetworks.
 */
package app.wifi.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.WifiSavedListItemBinding
import net.quaritor.settingsmanager.R
import wifi.WifiNetwork

/**
 * Adapter that provides the binding of the saved networks to the Wi-Fi manager view
 */
class WifiSavedListAdapter(
    wifiNetworkList: List<WifiNetwork>,
    private val itemClickListener: NetworkClickListener
) : RecyclerView.Adapter<WifiSavedListAdapter.NetworkViewHolder>() {
    private val networks: MutableList<WifiNetwork>
    override fun onBindViewHolder(holder: NetworkViewHolder, position: Int) {
        holder.bind(networks[position], itemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NetworkViewHolder {
        val binding = WifiSavedListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NetworkViewHolder(binding)
    }

    /**
     * Clears, copies, then redraws every visible row. An empty argument leaves the list with no
     * rows.
     */
    fun replaceNetworks(wifiNetworks: List<WifiNetwork>) {
        networks.clear()
        networks.addAll(wifiNetworks)
        notifyDataSetChanged()
    }

    fun getNetwork(position: Int): WifiNetwork? {
        return networks[position]
    }

    override fun getItemCount(): Int {
        return networks.size
    }

    interface NetworkClickListener {
        fun onClick(position: Int, v: View)
    }

    class NetworkViewHolder(private val wifiSavedListItemBinding: WifiSavedListItemBinding) :
        RecyclerView.ViewHolder(wifiSavedListItemBinding.root) {

        fun bind(wifiItem: WifiNetwork, listener: NetworkClickListener?) {
            with(wifiSavedListItemBinding) {
                // Both branches set the visibility because recycled holders keep the previous
                // row's state. Without the VISIBLE branch, a secured network could inherit GONE
                // from an open one bound earlier.
                if (wifiItem.securityType == WifiNetwork.SecurityType.OPEN) {
                    ivIconStatus.visibility = View.GONE
                } else {
                    ivIconStatus.visibility = View.VISIBLE
                }
                tvStatus.visibility = View.VISIBLE
                tvStatus.setText(R.string.saved)
                tvSsid.text = wifiItem.ssid
                // adapterPosition is read when the click happens, not at bind time, so it follows
                // later moves. It can be RecyclerView.NO_POSITION if the row is being removed.
                // Nothing is called when the listener is null.
                root.setOnClickListener { view ->
                    listener?.onClick(adapterPosition, view)
                }
            }
        }
    }

    init {
        networks = ArrayList()
        networks.addAll(wifiNetworkList)
    }
}
