/*
 * Filters a list of time zone name strings by a text constraint and hands the matching names to an
 * optional listener. Filter.filter() runs performFiltering off the UI thread and publishResults on
 * it. Each search starts again from the full constructor list, so an empty constraint matches
 * every name.
 */
package net.quaritor.settingsmanager.datetime.timezone.filters

import android.widget.Filter
import net.quaritor.settingsmanager.common.ext.containsIgnoreCase

/**
 * Simple filter based on the Filterable interface and TimeZone list
 */
class TimeZoneNameFilter(
    private val timeZoneList: List<String>, private val listener: NameFilterListener?
) : Filter() {

    override fun performFiltering(constraint: CharSequence): FilterResults {
        val filterPattern = constraint.toString().lowercase()
        val results = FilterResults()
        val filteredDataList = arrayListOf<String>().apply {
            timeZoneList.forEach {
                if (it.lowercase().containsIgnoreCase(filterPattern)) {
                    add(it)
                }
            }
        }
        // Only values is read back later, and count mirrors its size.
        results.values = filteredDataList
        results.count = filteredDataList.size
        return results
    }

    override fun publishResults(constraint: CharSequence, results: FilterResults) {
        // The cast holds because performFiltering always stores an ArrayList<String>; with a null
        // listener nothing happens.
        listener?.onFiltered(results.values as List<String>)
    }

    interface NameFilterListener {
        fun onFiltered(filteredList: List<String>)
    }
}
