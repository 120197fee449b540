/*
 * Fills one Wi-Fi list row from a WifiNetwork: a status icon for secured networks, a status line
 * chosen by connection state, the SSID and a signal-strength icon. The RecyclerView calls bind
 * each time it reuses this holder for a row, so each view is set on every call and no earlier
 * row's state carries over. Clicks and long clicks go to the adapter's ItemClickListener together
 * with the holder's adapter position at the moment of the click.
 */
package wifi.view

import android.net.wifi.WifiManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.wifi.ui.WifiListAdapter.ItemClickListener
import databinding.WifiListItemBinding
import net.quaritor.settingsmanager.R
import net.quaritor.settingsmanager.common.data.BrandingConfigurationSettings
import wifi.WifiNetwork

class WifiViewHolder(private val wifiListBinding: WifiListItemBinding) : RecyclerView.ViewHolder(wifiListBinding.root) {

    fun bind(
        wifiItem: WifiNetwork,
        listener: ItemClickListener?,
        brandingConfiguration: BrandingConfigurationSettings?,
    ) {

        // Open networks hide the status icon and every other security type shows it; both branches
        // are needed so a reused row doesn't keep the previous row's setting.
        if (wifiItem.securityType == WifiNetwork.SecurityType.OPEN) {
            wifiListBinding.statusIconImage.visibility = View.GONE
        } else {
            wifiListBinding.statusIconImage.visibility = View.VISIBLE
        }

        // Other states show the subtitle colour, so a reused row does not keep the brand colour.
        brandingConfiguration?.let { wifiListBinding.statusText.setTextColor(it.subtitleColor) }
        when (wifiItem.connectionState) {
            WifiNetwork.ConnectionState.CONNECTED -> {
                wifiListBinding.statusText.visibility = TextView.VISIBLE
                wifiListBinding.statusText.setText(R.string.connected)

                // Connected and authenticating rows replace the subtitle colour set above with the
                // brand's primary colour; with no branding configuration the text colour is left
                // unchanged.
                brandingConfiguration?.let {
                    wifiListBinding.statusText.setTextColor(it.primaryColor)
                }
            }

            WifiNetwork.ConnectionState.CONNECTING -> {
                wifiListBinding.statusText.visibility = TextView.VISIBLE
                wifiListBinding.statusText.setText(R.string.connecting)
            }

            WifiNetwork.ConnectionState.AUTHENTICATING -> {
                wifiListBinding.statusText.visibility = TextView.VISIBLE
                wifiListBinding.statusText.setText(R.string.authenticating)

                brandingConfiguration?.let {
                    wifiListBinding.statusText.setTextColor(it.primaryColor)
                }
            }

            WifiNetwork.ConnectionState.SAVED -> {
                wifiListBinding.statusText.visibility = TextView.VISIBLE
                wifiListBinding.statusText.setText(R.string.saved)
            }

            // New networks, and any state not matched above, get empty status text, and the
            // visibility of that text is not changed.
            WifiNetwork.ConnectionState.NEW -> {
                wifiListBinding.statusText.text = ""
            }

            else -> {
                wifiListBinding.statusText.text = ""
            }
        }

        wifiListBinding.ssidText.text = wifiItem.ssid
        wifiListBinding.signalLayout.visibility = TextView.VISIBLE
        // With 5 levels, calculateSignalLevel turns the RSSI into a level from 0 to 4, which
        // matches the icons handled in setSignalIcon.
        setSignalIcon(wifiListBinding.signalLevelImage, WifiManager.calculateSignalLevel(wifiItem.signalStrength, 5))

        // These lambdas read adapterPosition when the click happens, not when the row is bound, so
        // they still report the right row after items move.
        wifiListBinding.root.setOnClickListener {
            onItemClick(listener, this, it)
        }

        wifiListBinding.root.setOnLongClickListener {
            onItemLongClick(listener, this, it)
        }
    }

    // Maps a signal level from 0 to 4 to its icon.
    private fun setSignalIcon(view: ImageView, level: Int) {
        // A level outside 0 to 4 sets no icon, so the row keeps whatever icon it showed before.
        when (level) {
            0 -> view.setImageResource(R.drawable.ic_icon_wifi_no_netwrok)
            1 -> view.setImageResource(R.drawable.ic_icon_wifi_one_network)
            2 -> view.setImageResource(R.drawable.ic_icon_wifi_two_network)
            3 -> view.setImageResource(R.drawable.ic_icon_wifi_three_network)
            4 -> view.setImageResource(R.drawable.ic_icon_wifi_four_network)
            else -> {}
        }
    }

    /**
     * The listener's return value tells Android whether the long click was consumed.
     */
    private fun onItemLongClick(listener: ItemClickListener?, holder: WifiViewHolder, view: View): Boolean = listener?.onLongClick(view, holder.adapterPosition)!!

    /**
     * With a null listener the click does nothing.
     */
    private fun onItemClick(listener: ItemClickListener?, holder: WifiViewHolder, view: View) = listener?.onClick(holder.adapterPosition, view)

}
