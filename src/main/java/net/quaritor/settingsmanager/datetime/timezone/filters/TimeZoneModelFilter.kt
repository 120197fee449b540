/*
 * Filters a list of TimeZoneInfo by a text constraint, keeping each entry whose city name or
 * standard name contains the constraint, and passes the matches to an optional listener. As with
 * any android.widget.Filter, filter() runs performFiltering on a worker thread and then
 * publishResults on the UI thread. Each search scans the full list given to the constructor, never
 * an earlier result.
 */
package net.quaritor.settingsmanager.datetime.timezone.filters

import android.widget.Filter
import app.datetime.model.TimeZoneInfo
import net.quaritor.settingsmanager.common.ext.containsIgnoreCase

/**
 * Simple filter based on the Filterable interface and TimeZoneInfo model
 */
class TimeZoneModelFilter(
    private val timeZoneList: List<TimeZoneInfo>, private val listener: ModelFilterListener?
) : Filter() {

    override fun performFiltering(constraint: CharSequence): FilterResults {
        val filterPattern = constraint.toString().lowercase()
        val results = FilterResults()
        val filteredDataList = arrayListOf<TimeZoneInfo>().apply {
            timeZoneList.forEach {
                // The string template turns the name into text, so a null name would be compared
                // as the word null.
                if ("${it.cityName}".lowercase().containsIgnoreCase(filterPattern) || "${it.standardName}".containsIgnoreCase(
                        filterPattern
                    )
                ) {
                    add(it)
                }
            }
        }
        // publishResults reads values back with a cast, so it must always hold a
        // List<TimeZoneInfo>.
        results.values = filteredDataList
        results.count = filteredDataList.size
        return results
    }

    override fun publishResults(constraint: CharSequence, results: FilterResults) {
        // With no listener the results are dropped; the cast holds because performFiltering always
        // stores an ArrayList<TimeZoneInfo>.
        listener?.onFiltered(results.values as List<TimeZoneInfo>)
    }

    /**
     * Receives each filtered list on the UI thread.
     */
    interface ModelFilterListener {
        fun onFiltered(filteredList: List<TimeZoneInfo>)
    }
}
