/*
 * Shows dashboard items in a RecyclerView, looking up each row by its position in a map. Clicks
 * and toggles from every holder go through one shared listener to the view model's selectItem.
 * updateHomeItems clears and refills the constructor's map in place, then rebinds every row.
 */
package net.quaritor.settingsmanager.dashboard.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.HomeItemBinding
import dashboard.holder.DashboardItemViewHolder
import net.quaritor.settingsmanager.dashboard.HomeViewModel
import app.settings.DashboardItem

class HomeAdapter(private val homeListViewModel: HomeViewModel, private var homeItems: HashMap<Int, DashboardItem>) :
    RecyclerView.Adapter<DashboardItemViewHolder>() {
    private val listener = object : ItemListener {
        override fun onItemClick(settingItem: DashboardItem) {
            homeListViewModel.selectItem(item = settingItem)
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onItemToggled(settingItem: DashboardItem) {
            notifyDataSetChanged()
            homeListViewModel.selectItem(item = settingItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardItemViewHolder {
        return DashboardItemViewHolder(HomeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: DashboardItemViewHolder, position: Int) {
        // Keys are expected to run from 0 to size minus one. A missing key leaves the holder
        // showing whatever it was bound to before.
        val item = homeItems[position]
        if (item != null) {
            holder.bind(item, listener)
        }
    }

    override fun getItemCount(): Int = homeItems.size

    /**
     * Entries are copied into the adapter's own map, so later changes to the argument map do not
     * reach the adapter.
     */
    fun updateHomeItems(updatesHomeItems: HashMap<Int, DashboardItem>) {
        homeItems.clear()
        homeItems.putAll(updatesHomeItems)
        notifyDataSetChanged()
    }

    interface ItemListener {
        fun onItemClick(settingItem: DashboardItem)

        fun onItemToggled(settingItem: DashboardItem)
    }
}
