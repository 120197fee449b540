/*
 * Stand-in for the agent's accessibilitySettings provider: starts and stops the accessibility
 * service the agent manages and reports each action's result.
 */
package agentstandin

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

class AccessibilityProvider : ContentProvider() {

    /** Whether the managed accessibility service runs. */
    var running = false
        private set

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        AgentStandIn.checkRefusal("accessibilitySettings")
        if (uri.lastPathSegment != "manage_accessibility") return null
        val done = when (selectionArgs?.firstOrNull()) {
            "start_accessibility" -> !running.also { running = true }
            "stop_accessibility" -> running.also { running = false }
            else -> throw IllegalArgumentException("unknown action ${selectionArgs?.firstOrNull()}")
        }
        return MatrixCursor(arrayOf("action_result")).apply { addRow(arrayOf(done.toString())) }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        AgentStandIn.checkRefusal("accessibilitySettings")
        return uri
    }

    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
