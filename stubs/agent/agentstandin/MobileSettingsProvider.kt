/*
 * Stand-in for the agent's configureMobileSettings provider: switches mobile data as the agent
 * does on a device, by writing the platform's mobile_data setting.
 */
package agentstandin

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.provider.Settings

/**
 * Writes the global mobile_data setting as 1 or 0 from an insert's boolean and notifies that
 * setting's observers. An insert without the value changes nothing and returns its own URI. The
 * other operations do nothing.
 */
class MobileSettingsProvider : ContentProvider() {

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        AgentStandIn.checkRefusal("configureMobileSettings")
        val enable = values?.getAsBoolean(MOBILE_DATA) ?: return uri
        val resolver = context!!.contentResolver
        Settings.Global.putInt(resolver, MOBILE_DATA, if (enable) 1 else 0)
        resolver.notifyChange(Settings.Global.getUriFor(MOBILE_DATA), null)
        return Uri.parse("true")
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        const val MOBILE_DATA = "mobile_data"
    }
}
