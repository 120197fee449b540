/*
 * Shows a list of CertificateInfo values in a spinner, labelling each row with the item's
 * toString(). The spinner calls getView for the closed field and getDropDownView for each row of
 * the open list. Both methods index the same list, so valid positions run from 0 to getCount() -
 * 1.
 */
package app.wifi.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import net.quaritor.settingsmanager.R
import wifi.CertificateInfo

/**
 * Adapter that provides view with a list of certificates
 */
class CertificateSpinnerAdapter(
    var context: Context,
    private val certificateDataList: List<CertificateInfo>,
    private val layoutRes: Int
) : BaseAdapter() {
    /**
     * Row layout for the open list. It must contain a TextView with id tvTitle, or assigning the
     * lookup result to the non-null TextView throws.
     */
    var dropDownLayoutRes = R.layout.custom_spinner_item

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val viewDropDown = inflater.inflate(dropDownLayoutRes, null)
        val textView: TextView = viewDropDown.findViewById(R.id.tvTitle)
        textView.text = certificateDataList[position].toString()
        return viewDropDown
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Reuses convertView when the spinner offers one, so layoutRes must contain tvMainTitle.
        val view: View = convertView ?: inflater.inflate(layoutRes, null)
        val textView: TextView = view.findViewById(R.id.tvMainTitle)
        textView.text = certificateDataList[position].toString()
        return view
    }

    override fun getCount(): Int {
        return certificateDataList.size
    }

    override fun getItem(position: Int): Any {
        return certificateDataList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
