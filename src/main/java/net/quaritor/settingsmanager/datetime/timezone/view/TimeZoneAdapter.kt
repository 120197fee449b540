package net.quaritor.settingsmanager.datetime.timezone.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import databinding.LayoutTimezoneItemBinding
import net.quaritor.settingsmanager.datetime.timezone.NoResultListener
import net.quaritor.settingsmanager.datetime.timezone.filters.TimeZoneNameFilter

/**
 * Shows time zone name strings in a RecyclerView and narrows them with a TimeZoneNameFilter built
 * over the constructor list. When a filter run ends, its callback replaces items, redraws all rows
 * and, if a NoResultListener was given, reports whether the result is empty. Binding, counting and
 * click handling read items, so they always reflect the latest result.
 */
class TimeZoneAdapter(
    timeZoneList: List<String>, private val clickListener: OnTimeZoneClickListener?, private val noResultListener: NoResultListener?
) : RecyclerView.Adapter<TimeZoneAdapter.TimeZoneViewHolder>(), Filterable {

    /**
     * The names on show now; only the filter callback replaces it.
     */
    private var items: List<String> = timeZoneList

    /**
     * Holds the full list, so each constraint is matched against every name, not the current rows.
     */
    private val filter: TimeZoneNameFilter =
        TimeZoneNameFilter(timeZoneList, object : TimeZoneNameFilter.NameFilterListener {
            override fun onFiltered(filteredList: List<String>) {
                items = filteredList
                notifyDataSetChanged()
                // Both listeners may be null; then the empty-state report is skipped.
                noResultListener?.onChanged(items.isEmpty())
            }
        })

    override fun onBindViewHolder(holder: TimeZoneViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeZoneViewHolder {
        val binding = LayoutTimezoneItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TimeZoneViewHolder(binding)
    }

    override fun getFilter(): Filter {
        return filter
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class TimeZoneViewHolder(
        private val binding: LayoutTimezoneItemBinding
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * Each row reports its own clicks; the name is looked up by position when a click happens.
         */
        init {
            binding.root.setOnClickListener(this)
        }

        fun bind(timeZone: String?) {
            binding.tvTimeZoneRegion.text = timeZone
        }

        override fun onClick(v: View) {
            // adapterPosition indexes the filtered items, so the tapped name matches what the row
            // shows.
            clickListener?.onTimeZoneClick(items[adapterPosition])
        }
    }

    interface OnTimeZoneClickListener {
        fun onTimeZoneClick(timeZone: String?)
    }
}
