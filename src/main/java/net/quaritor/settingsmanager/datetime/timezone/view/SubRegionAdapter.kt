package net.quaritor.settingsmanager.datetime.timezone.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import databinding.LayoutSubregionItemBinding
import app.datetime.model.TimeZoneInfo
import net.quaritor.settingsmanager.datetime.timezone.NoResultListener
import net.quaritor.settingsmanager.datetime.timezone.filters.TimeZoneModelFilter

/**
 * Shows TimeZoneInfo entries as rows of city name and standard name, and narrows them through a
 * TimeZoneModelFilter. The filter holds the full list, and its callback swaps in the filtered list
 * as items, redraws every row and tells the NoResultListener whether anything is left. Row
 * binding, item count and clicks all read the current items, so they always follow the latest
 * filter result.
 */
class SubRegionAdapter(
    timeZoneList: List<TimeZoneInfo>, private val subRegionClickListener: OnSubRegionClickListener,
    private val noResultListener: NoResultListener
) :
    RecyclerView.Adapter<SubRegionAdapter.SubRegionViewHolder>(), Filterable {

    /**
     * The rows on show now; the filter replaces this list, while the full list stays inside the
     * filter.
     */
    private var items: List<TimeZoneInfo> = timeZoneList

    /**
     * Built with the constructor list, so each new constraint searches every entry and not only
     * the rows already narrowed.
     */
    private val filter: TimeZoneModelFilter =
        TimeZoneModelFilter(timeZoneList, object : TimeZoneModelFilter.ModelFilterListener {
            override fun onFiltered(filteredList: List<TimeZoneInfo>) {
                items = filteredList
                // The whole list is redrawn because the filtered list can differ anywhere from the
                // old one.
                notifyDataSetChanged()
                // Passes true when no entry matched, so the screen can show its no-result state.
                noResultListener.onChanged(items.isEmpty())
            }
        })

    override fun onBindViewHolder(holder: SubRegionViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubRegionViewHolder {
        val binding = LayoutSubregionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubRegionViewHolder(binding)
    }

    override fun getFilter(): Filter {
        return filter
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class SubRegionViewHolder(
        private val binding: LayoutSubregionItemBinding,
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * One listener per holder; the row clicked is found from its position when the click
         * happens.
         */
        init {
            binding.root.setOnClickListener(this)
        }

        fun bind(timeZoneModel: TimeZoneInfo) {
            binding.tvSubRegionName.text = timeZoneModel.cityName
            binding.tvTimeZoneShort.text = timeZoneModel.standardName
        }

        override fun onClick(v: View) {
            // adapterPosition indexes the current items, so a click reports the entry shown after
            // the latest filtering.
            subRegionClickListener.onSubRegionClick(items[adapterPosition])
        }
    }

    /**
     * Receives the TimeZoneInfo of the row that was tapped.
     */
    interface OnSubRegionClickListener {
        fun onSubRegionClick(timeZone: TimeZoneInfo?)
    }
}
