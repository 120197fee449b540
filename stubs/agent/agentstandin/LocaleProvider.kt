/*
 * Stand-in for the agent's configureDeviceLocale provider: sets the device language the app asks
 * for, as the agent does on a device, and keeps the values it came with (on Bluebird devices the
 * OEM config too). An insert with no values is the app's compatibility probe.
 */
package agentstandin

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import java.util.Locale

class LocaleProvider : ContentProvider() {

    /** The values of the last language set, or null. */
    var values: ContentValues? = null
        private set

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        AgentStandIn.checkRefusal("configureDeviceLocale")
        val code = values?.getAsString("language_code") ?: return uri
        this.values = ContentValues(values)
        Locale.setDefault(Locale.forLanguageTag(code.replace('_', '-')))
        return Uri.parse("true")
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
