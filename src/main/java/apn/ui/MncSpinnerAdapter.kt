/*
 * Spinner adapter for mobile network codes whose rows show the operator name and, when present,
 * the MNC in parentheses, in both closed and dropdown views. Unlike the other spinner adapters
 * here, its list can be replaced after creation through setMncList. That method refills the list
 * in place and asks the spinner to redraw.
 */
package apn.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import net.quaritor.settingsmanager.R
import settings.apn.MncApnData

class MncSpinnerAdapter(context: Context, mncApnList: MutableList<MncApnData>, private val mainLayoutRes: Int) :
    BaseAdapter() {
    /**
     * Holds the caller's own MutableList, not a copy, so setMncList changes that list for the
     * caller too.
     */
    private var mncList: MutableList<MncApnData> = mncApnList
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var dropDownLayoutRes: Int = R.layout.custom_spinner_item

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val root = convertView ?: inflater.inflate(mainLayoutRes, null)
        root.findViewById<TextView>(R.id.tvMainTitle).text =
            mncList[position].operatorName + " " + wrapInParentheses(mncList[position].mnc)
        return root
    }

    override fun getCount(): Int {
        return mncList.size
    }

    override fun getItem(position: Int): Any {
        return mncList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    private fun wrapInParentheses(string: String): String {
        // An empty MNC yields "", leaving the operator name with a trailing space.
        return if (string != "") "($string)" else ""
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val root = inflater.inflate(dropDownLayoutRes, null)
        root.findViewById<TextView>(R.id.tvTitle).text =
            mncList[position].operatorName + " " + wrapInParentheses(mncList[position].mnc)
        return root
    }

    fun setDropDownLayoutRes(dropDownLayoutRes: Int) {
        this.dropDownLayoutRes = dropDownLayoutRes
    }

    fun setMncList(mncList: List<MncApnData>) {
        // clear then addAll keeps the same list object, so the caller's reference sees the new
        // contents.
        this.mncList.clear()
        this.mncList.addAll(mncList)
        notifyDataSetChanged()
    }
}
