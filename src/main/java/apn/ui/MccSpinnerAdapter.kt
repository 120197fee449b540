/*
 * Fills a spinner with mobile country entries, using positions as item ids. The closed view and
 * the dropdown rows get the same label, with no translation step. The closed view reuses
 * convertView, and each dropdown row is inflated fresh from dropDownLayoutRes, which
 * setDropDownLayoutRes can change.
 */
package apn.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import net.quaritor.settingsmanager.R
import settings.apn.MccApnData

/**
 * Each row shows the country name followed by the MCC in parentheses, e.g. "A" and "B" give
 * "A (B)".
 */
class MccSpinnerAdapter(context: Context, mccApnList: List<MccApnData>, private val mainLayoutRes: Int) :
    BaseAdapter() {
    private val mccList: List<MccApnData> = mccApnList
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var dropDownLayoutRes: Int = R.layout.custom_spinner_item

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

         val root = convertView ?: inflater.inflate(mainLayoutRes, null)
        root.findViewById<TextView>(R.id.tvMainTitle).text = mccList[position].name + " " + wrapInParentheses(mccList[position].mcc)
        return root
    }

    override fun getCount(): Int {
        return mccList.size
    }

    override fun getItem(position: Int): Any {
        return mccList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    private fun wrapInParentheses(string: String): String {
        // An empty MCC adds nothing, so a name of "A" with an empty code shows as "A " with a
        // trailing space.
        return if (string != "") "($string)" else ""
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Inflated with a null parent on every call, ignoring convertView.
        val root = inflater.inflate(dropDownLayoutRes, null)
        root.findViewById<TextView>(R.id.tvTitle).text = mccList[position].name + " " + wrapInParentheses(mccList[position].mcc)
        return root
    }

    fun setDropDownLayoutRes(dropDownLayoutRes: Int) {
        this.dropDownLayoutRes = dropDownLayoutRes
    }
}
