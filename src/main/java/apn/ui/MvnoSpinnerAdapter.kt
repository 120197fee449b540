/*
 * Supplies MVNO types to a spinner, one row per type with its position as id. The closed view
 * reuses convertView and prints mvnoTypename as is. Each dropdown row is inflated from
 * dropDownLayoutRes and shows the name after AppUtil.translatePlaceholder, so the two views can
 * show different text for the same item.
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
import settings.apn.MvnoType

class MvnoSpinnerAdapter(context: Context, mvnoTypeList: List<MvnoType>, private val mainLayoutRes: Int) :
    BaseAdapter() {
    private val mvnoTypes: List<MvnoType> = mvnoTypeList
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Defaults to custom_spinner_item; a new value from setDropDownLayoutRes affects only rows
     * inflated afterwards.
     */
    private var dropDownLayoutRes: Int = R.layout.custom_spinner_item

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val root = convertView ?: inflater.inflate(mainLayoutRes, null)
        root.findViewById<TextView>(R.id.tvMainTitle).text = mvnoTypes[position].mvnoTypename
        return root
    }

    override fun getCount(): Int {
        return mvnoTypes.size
    }

    override fun getItem(position: Int): Any {
        return mvnoTypes[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val root = inflater.inflate(dropDownLayoutRes, null)
        // A null parent leaves the dropdown title empty rather than falling back to the raw name.
        root.findViewById<TextView>(R.id.tvTitle).text = parent?.context?.let {
            AppUtil.translatePlaceholder(
                mvnoTypes[position].mvnoTypename,
                it
            )
        }
        return root
    }

    fun setDropDownLayoutRes(dropDownLayoutRes: Int) {
        this.dropDownLayoutRes = dropDownLayoutRes
    }
}
