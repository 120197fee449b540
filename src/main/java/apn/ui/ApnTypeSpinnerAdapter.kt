/*
 * Backs a spinner of APN types, using positions as item ids. Unlike the auth-type adapter, both
 * the closed view and the dropdown rows show the type name passed through
 * AppUtil.translatePlaceholder with the parent's context. The closed view reuses convertView,
 * while dropdown rows are always inflated from dropDownLayoutRes, which defaults to
 * custom_spinner_item.
 */
package apn.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import net.quaritor.settingsmanager.R
import net.quaritor.settingsmanager.common.utill.AppUtil
import settings.apn.ApnType

class ApnTypeSpinnerAdapter(context: Context, apnTypeList: List<ApnType>, private val mainLayoutRes: Int) :
    BaseAdapter() {
    private val apnTypes: List<ApnType> = apnTypeList
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var dropDownLayoutRes: Int = R.layout.custom_spinner_item

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val root = convertView ?: inflater.inflate(mainLayoutRes, null)
        // When parent is null there is no context, and the title is cleared instead of showing an
        // untranslated name.
        root.findViewById<TextView>(R.id.tvMainTitle).text = parent?.context?.let {
            AppUtil.translatePlaceholder(
                apnTypes[position].apnTypeName,
                it
            )
        }
        return root
    }

    override fun getCount(): Int {
        return apnTypes.size
    }

    override fun getItem(position: Int): Any {
        return apnTypes[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // convertView is ignored here, so a layout set through setDropDownLayoutRes applies to
        // every row drawn afterwards.
        val root = inflater.inflate(dropDownLayoutRes, null)
        root.findViewById<TextView>(R.id.tvTitle).text = parent?.context?.let {
            AppUtil.translatePlaceholder(
                apnTypes[position].apnTypeName,
                it
            )
        }
        return root
    }

    fun setDropDownLayoutRes(dropDownLayoutRes: Int) {
        this.dropDownLayoutRes = dropDownLayoutRes
    }
}
