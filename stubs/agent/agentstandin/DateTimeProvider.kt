/*
 * Stand-in for the agent's date/time provider (configureDateTime): keeps the zone, the automatic
 * zone flag and the synced time the app writes, and applies them to the host as the agent does
 * on a device. An empty insert (the app's compatibility probe) changes nothing.
 */
package agentstandin

import android.app.AlarmManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.Settings

class DateTimeProvider : ContentProvider() {

    var zoneId: String? = null
    var automatic: Boolean? = null
    var time: Long? = null

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        AgentStandIn.checkRefusal(NAME)
        if (values == null || values.isEmpty) return uri
        when (uri.lastPathSegment) {
            "timezone_id" -> {
                zoneId = values.getAsString("timezone_id")
                (context!!.getSystemService(Context.ALARM_SERVICE) as AlarmManager).setTimeZone(zoneId)
            }
            "automatic_timezone" -> {
                automatic = values.getAsBoolean("automatic_timezone")
                Settings.Global.putInt(context!!.contentResolver, Settings.Global.AUTO_TIME_ZONE, if (automatic == true) 1 else 0)
            }
            "time_sync" -> time = values.getAsLong("time_sync")
            else -> throw IllegalArgumentException("Unknown URI $uri")
        }
        return uri
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        const val NAME = "configureDateTime"

        /** The authority DateTimeManager writes to for the installed agent type. */
        fun authority() = "$NAME.${AgentStandIn.type.infix}agent.example"
    }
}
