/*
 * Stand-in for the agent's configureSound provider: sets a stream's volume on the platform's
 * AudioManager, as the agent does on a device. An empty insert (the app's compatibility probe)
 * changes nothing and succeeds unless a refusal is set.
 */
package agentstandin

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.media.AudioManager
import android.net.Uri

class SoundProvider : ContentProvider() {

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        AgentStandIn.checkRefusal("configureSound")
        val stream = values?.getAsInteger("stream_type") ?: return uri
        context!!.getSystemService(AudioManager::class.java)
            .setStreamVolume(stream, values.getAsInteger("stream_index"), values.getAsInteger("stream_flag"))
        return uri
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
