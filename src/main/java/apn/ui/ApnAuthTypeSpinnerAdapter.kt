/*
 * Feeds a spinner from a fixed list of APN authentication types, using each position as its item
 * id. The closed spinner reuses convertView and shows the raw name. Every dropdown row is inflated
 * anew from a layout that setDropDownLayoutRes can replace, and it shows the name after
 * AppUtil.translatePlaceholder.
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
import settings.apn.AuthType

class ApnAuthTypeSpinnerAdapter(context: Context, apnAuthTypeList: List<AuthType>, private val mainLayoutRes: Int) :
    BaseAdapter() {
    private val authTypes: List<AuthType> = apnAuthTypeList
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var dropDownLayoutRes: Int = R.layout.custom_spinner_item

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        // Inflated with a null parent, so the layout's root layout params are not applied.
        val root = convertView ?: inflater.inflate(mainLayoutRes, null)
        root.findViewById<TextView>(R.id.tvMainTitle).text   = authTypes[position].authTypename
        return root
    }

    override fun getCount(): Int {
        return authTypes.size
    }

    override fun getItem(position: Int): Any {
        return authTypes[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val root = inflater.inflate(dropDownLayoutRes, null)
        // With no parent the text is set to null, which a TextView shows as empty.
        root.findViewById<TextView>(R.id.tvTitle).text = parent?.context?.let {
            AppUtil.translatePlaceholder(
                authTypes[position].authTypename,
                it
            )
        }
        return root
    }

    fun setDropDownLayoutRes(dropDownLayoutRes: Int) {
        this.dropDownLayoutRes = dropDownLayoutRes
    }
}
