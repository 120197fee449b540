/*
 * Lists EapMode entries in a spinner, labelling each row with its eapMethodName. getView fills the
 * closed field from layoutRes, and getDropDownView fills each open-list row from
 * dropDownLayoutRes. Both read from the same list, so positions run from 0 to getCount() - 1.
 */
package app.wifi.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import net.quaritor.settingsmanager.R
import wifi.EapMode

/**
 * Adapter that provides view with a list of the eap methods
 */
class EapMethodSpinnerAdapter(
    var context: Context,
    private val wifiEapMethodDataList: List<EapMode>,
    private val layoutRes: Int
) : BaseAdapter() {
    var dropDownLayoutRes = R.layout.custom_spinner_item

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Inflates a new row on every call and does not use convertView. The layout must hold a
        // TextView with id tvTitle.
        val viewDropDown = inflater.inflate(dropDownLayoutRes, null)
        val textView: TextView = viewDropDown.findViewById(R.id.tvTitle)
        textView.text = wifiEapMethodDataList[position].eapMethodName
        return viewDropDown
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View = convertView ?: inflater.inflate(layoutRes, null)
        val textView: TextView = view.findViewById(R.id.tvMainTitle)
        textView.text = wifiEapMethodDataList[position].eapMethodName
        return view
    }

    override fun getCount(): Int {
        return wifiEapMethodDataList.size
    }

    override fun getItem(position: Int): Any {
        return wifiEapMethodDataList[position]
    }

    override fun getItemId(position: Int): Long {
        // The id is the position itself, not tied to the item: the entry at position 2 gets id 2L.
        return position.toLong()
    }
}
