/*
 * Shows a list of APN settings in a RecyclerView and keeps its own copy of that list. Each entry
 * goes to ApnViewHolder.bind together with the click listener and the branding settings.
 * setApnList swaps the whole copy and redraws every row, and each holder also receives the
 * listener at creation, where taps are handled.
 */
package apn.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.quaritor.settingsmanager.apn.ApnActivity
import net.quaritor.settingsmanager.apn.data.ApnSettings
import net.quaritor.settingsmanager.common.data.BrandingConfigurationSettings
import databinding.ApnListItemBinding

class ApnListAdapter(
    apnList: List<ApnSettings>,
    itemClickListener: ApnItemClickListener,
    brandingConfiguration: BrandingConfigurationSettings
) : RecyclerView.Adapter<ApnViewHolder>() {

    /**
     * A separate copy, so changes to the caller's list show only after setApnList.
     */
    private val apnList = mutableListOf<ApnSettings>()
    private var itemClickListener: ApnItemClickListener? = null
    private var brandingConfiguration : BrandingConfigurationSettings? = null

    init {
        this.apnList.addAll(apnList)
        this.itemClickListener = itemClickListener
        this.brandingConfiguration = brandingConfiguration
    }
    override fun onBindViewHolder(holder: ApnViewHolder, position: Int) {
        holder.bind(apnList[position], itemClickListener,brandingConfiguration)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApnViewHolder {
        val binding = ApnListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ApnViewHolder(binding, itemClickListener)
    }
    fun setApnList(apnList: List<ApnSettings>) {
        this.apnList.clear()
        this.apnList.addAll(apnList)
        // Full refresh with no diff, so every visible row is rebound.
        notifyDataSetChanged()
    }

    interface ApnItemClickListener {
        /**
         * clickType tells which part of the row was tapped; onLongClick returns whether the press
         * was consumed.
         */
        fun onClick(position: Int, view: View, clickType: ApnActivity.ClickType)
        fun onLongClick(view: View, position: Int): Boolean
    }
    override fun getItemCount(): Int {
        return apnList.size
    }

}
