/*
 * Stand-in for the agent's clearPasscode provider: its resetPassword call sets the device's new
 * screen-lock passcode, which it keeps.
 */
package agentstandin

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle

class ClearPasscodeProvider : ContentProvider() {

    /** The passcode last set, or null. */
    var passcode: String? = null
        private set

    override fun onCreate() = true

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
        AgentStandIn.checkRefusal("clearPasscode")
        if (method != "resetPassword") throw IllegalArgumentException("unknown method $method")
        val newPassword = extras?.getString("newPassword")
        if (newPassword != null) passcode = newPassword
        return Bundle().apply { putBoolean("result", newPassword != null) }
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
