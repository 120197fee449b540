/*
 * Feeds a RecyclerView with WifiNetwork rows. Each row is built from a WifiListItemBinding and
 * filled by WifiViewHolder.bind, which receives the click listener and the branding settings. The
 * adapter keeps its own list of networks, copied in init from the constructor list and replaced as
 * a whole by replaceNetworks.
 */
package app.wifi.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.WifiListItemBinding
import net.quaritor.settingsmanager.common.data.BrandingConfigurationSettings
import wifi.WifiNetwork
import wifi.view.WifiViewHolder

/**
 * Adapter that provides the binding of the proximate networks to the Wi-Fi manager view
 */
class WifiListAdapter(
    wifiNetworkList: List<WifiNetwork>,
    private val itemClickListener: ItemClickListener,
    private val brandingConfiguration: BrandingConfigurationSettings
) : RecyclerView.Adapter<WifiViewHolder?>() {
    val networks: MutableList<WifiNetwork> = ArrayList()
    var selectedNetwork: WifiNetwork? = null
    /**
     * Clears before copying, so passing this adapter's own networks list leaves it empty.
     * notifyDataSetChanged then rebinds every visible row.
     */
    fun replaceNetworks(wifiNetworks: List<WifiNetwork>) {
        networks.clear()
        networks.addAll(wifiNetworks)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: WifiViewHolder, position: Int) {
        holder.bind(networks[position], itemClickListener, brandingConfiguration)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WifiViewHolder {
        val binding = WifiListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WifiViewHolder(binding)
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until size, and never returns
     * null.
     */
    fun getNetwork(position: Int): WifiNetwork? {
        return networks[position]
    }

    override fun getItemCount(): Int {
        return networks.size
    }

    interface ItemClickListener {
        /**
         * The parameter order differs between the two methods: onClick takes the position first,
         * while onLongClick takes the view first.
         */
        fun onClick(position: Int, v: View)
        fun onLongClick(view: View, position: Int): Boolean
    }

    init {
        networks.addAll(wifiNetworkList)
    }
}
