/*
 * Shows plain strings in a spinner, one row per entry of timerList, with each string copied into
 * the row unchanged.
 */
package app.wifi.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import net.quaritor.settingsmanager.R

/**
 * timerList is a public var, but nothing here calls notifyDataSetChanged. After reassigning it,
 * the caller must notify the adapter for the spinner to redraw.
 */
class TimerSpinnerAdapter(
    var context: Context,
    var timerList: List<String>,
    private val layoutRes: Int
) : BaseAdapter() {
    var dropDownLayoutRes = R.layout.custom_spinner_item

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val viewDropDown = inflater.inflate(dropDownLayoutRes, null)
        val textView: TextView = viewDropDown.findViewById(R.id.tvTitle)
        // A position outside timerList's range throws IndexOutOfBoundsException from this lookup.
        textView.text = timerList[position]
        return viewDropDown
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View = convertView ?: inflater.inflate(layoutRes, null)
        val textView: TextView = view.findViewById(R.id.tvMainTitle)
        textView.text = timerList[position]
        return view
    }

    override fun getCount(): Int {
        return timerList.size
    }

    override fun getItem(position: Int): Any {
        return timerList[position]
    }

    /**
     * The position doubles as the id, so row 0 gets 0L.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
