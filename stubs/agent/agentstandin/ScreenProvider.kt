/*
 * Stand-in for the agent's configureScreen provider: applies brightness, its automatic mode,
 * auto-rotation and the screen timeout to the platform's Settings.System, as the agent does on a
 * device, where the app reads them back.
 */
package agentstandin

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.provider.Settings.System

/**
 * Maps an insert's last path segment to a Settings.System entry and writes it, booleans as 1 or 0
 * and other values as strings, then notifies that entry's observers. Unknown segments throw
 * IllegalArgumentException, and the other operations do nothing.
 */
class ScreenProvider : ContentProvider() {

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        AgentStandIn.checkRefusal("configureScreen")
        val key = uri.lastPathSegment
        when (key) {
            "auto_brightness" -> put(System.SCREEN_BRIGHTNESS_MODE, values!!.getAsBoolean(key))
            "screen_brightness" -> put(System.SCREEN_BRIGHTNESS, values!!.getAsInteger(key))
            "screen_timeout" -> put(System.SCREEN_OFF_TIMEOUT, values!!.getAsString(key))
            "screen_rotation" -> {
                put(System.ACCELEROMETER_ROTATION, values!!.getAsBoolean(System.ACCELEROMETER_ROTATION))
                values.getAsInteger(System.USER_ROTATION)?.let { put(System.USER_ROTATION, it) }
            }
            else -> throw IllegalArgumentException("Unknown URI $uri")
        }
        return uri
    }

    private fun put(name: String, value: Any) {
        val resolver = context!!.contentResolver
        System.putString(resolver, name, if (value is Boolean) (if (value) "1" else "0") else value.toString())
        resolver.notifyChange(System.getUriFor(name), null)
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
