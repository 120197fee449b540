/*
 * Stand-in for the agent's getData provider: serves the agent's files (the configuration XML
 * first among them) under read_file/<name>.
 */
package agentstandin

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileNotFoundException

class GetDataProvider : ContentProvider() {

    override fun onCreate() = true

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        AgentStandIn.checkRefusal("getData")
        val segments = uri.pathSegments
        val name = segments.getOrNull(1)
        if (segments.firstOrNull() != "read_file" || name == null) throw FileNotFoundException(uri.toString())
        val text = if (name == AgentStandIn.CONFIG_FILE) AgentStandIn.configXml() else AgentStandIn.files[name]
        text ?: throw FileNotFoundException(name)
        val file = File.createTempFile("agent", ".xml", context!!.cacheDir)
        file.writeText(text)
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}

/**
 * Stands where another agent type's getData provider would be: on a device with no such
 * provider, opening a file there fails.
 */
class AbsentGetDataProvider : ContentProvider() {
    override fun onCreate() = true
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = throw FileNotFoundException("No content provider: $uri")
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    /**
     * Through ContentResolver, an authority with no provider makes insert, delete and update throw
     * IllegalArgumentException; in this stub they give null or 0, and only openFile and query
     * match that case.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
