/*
 * Lists Phase2Auth entries in a spinner by their authName. The context is only used to get the
 * LayoutInflater and is not kept as a property. getView reuses convertView or inflates layoutRes,
 * while getDropDownView always inflates dropDownLayoutRes. Each method looks up its own TextView
 * id.
 */
package app.wifi.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import net.quaritor.settingsmanager.R
import wifi.Phase2Auth

/**
 * Adapter that provides view with a list of the phase 2 authentication methods
 */
class Phase2AuthSpinnerAdapter(
    context: Context,
    private val wifiPhase2AuthDataList: List<Phase2Auth>,
    private val layoutRes: Int
) : BaseAdapter() {
    /**
     * Public and mutable, so a caller can swap the layout for the open-list rows. It is read on
     * each getDropDownView call, so a change affects only rows built after it.
     */
    var dropDownLayoutRes = R.layout.custom_spinner_item

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val viewDropDown = inflater.inflate(dropDownLayoutRes, null)
        val textView: TextView = viewDropDown.findViewById(R.id.tvTitle)
        textView.text = wifiPhase2AuthDataList[position].authName
        return viewDropDown
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View = convertView ?: inflater.inflate(layoutRes, null)
        val textView: TextView = view.findViewById(R.id.tvMainTitle)
        textView.text = wifiPhase2AuthDataList[position].authName
        return view
    }

    override fun getCount(): Int {
        return wifiPhase2AuthDataList.size
    }

    override fun getItem(position: Int): Any {
        return wifiPhase2AuthDataList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
