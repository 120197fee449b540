/*
 * Stand-in for the agent's deviceInfo provider: answers enrollment_status from the stand-in's
 * enrolled flag.
 */
package agentstandin

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

class DeviceInfoProvider : ContentProvider() {

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        AgentStandIn.checkRefusal("deviceInfo")
        if (uri.pathSegments.firstOrNull() != "enrollment_status") return null
        return AgentStandIn.answer(MatrixCursor(arrayOf("is_enrolled_key", "is_enrolled_value")).apply {
            addRow(arrayOf<Any>("isEnrolled", if (AgentStandIn.enrolled) 1 else 0))
        })
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
