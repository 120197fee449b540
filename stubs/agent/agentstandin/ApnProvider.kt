/*
 * Stand-in for the agent's configureApn provider: keeps the device's APNs, the preferred one and
 * the ones the MDM manages, and answers the app's list, preferred, managed, set_preferred,
 * delete_apn and create_apn calls from them. An empty insert into apn_list is the app's
 * compatibility probe and succeeds unless a refusal is set.
 */
package agentstandin

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

class ApnProvider : ContentProvider() {

    companion object {
        val COLUMNS = arrayOf(
            "col_apnName", "col_apnType", "col_authType", "col_displayName", "col_guid", "col_index",
            "col_isDefaultFlag", "col_mcc", "col_mnc", "col_mdmId", "col_mmscServer", "col_mmsProxy",
            "col_mmsPort", "col_mvnoType", "col_mvnoMatchedData", "col_server", "col_port", "col_proxy",
            "col_user", "col_password"
        )
    }

    /** The APNs by mdmId, each a map of col_* names to values. */
    val apns = LinkedHashMap<Long, MutableMap<String, Any?>>()
    var preferred = -1L
    val managed = HashSet<Long>()
    private var nextId = 1L

    /** Adds an APN as the agent would hold it and returns its mdmId. */
    fun add(displayName: String, apnName: String, mcc: String, mnc: String): Long =
        save(mapOf("col_displayName" to displayName, "col_apnName" to apnName, "col_mcc" to mcc, "col_mnc" to mnc))

    private fun save(values: Map<String, Any?>): Long {
        val id = (values["col_mdmId"] as Number?)?.toLong() ?: nextId++
        apns[id] = values.toMutableMap().apply { put("col_mdmId", id) }
        return id
    }

    override fun onCreate(): Boolean {
        preferred = add("Carrier Internet", "internet", "302", "720")
        add("Carrier MMS", "mms", "302", "720")
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        AgentStandIn.checkRefusal("configureApn")
        val rows = when (uri.lastPathSegment) {
            "apn_list" -> apns.keys.toList()
            "get_managed_apn_list" -> apns.keys.filter { it in managed }
            "get_preferred" -> apns.keys.filter { it == preferred }
            else -> return null
        }
        return AgentStandIn.answer(MatrixCursor(COLUMNS).apply {
            rows.forEachIndexed { index, id ->
                val apn = apns.getValue(id) + mapOf("col_index" to index, "col_isDefaultFlag" to (id == preferred))
                addRow(COLUMNS.map { apn[it] })
            }
        })
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        AgentStandIn.checkRefusal("configureApn")
        if (uri.lastPathSegment != "create_apn" || values == null) return null
        val id = save(values.keySet().associateWith { values.get(it) })
        return Uri.withAppendedPath(uri, id.toString())
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        AgentStandIn.checkRefusal("configureApn")
        val id = selection?.toLongOrNull()
        if (uri.lastPathSegment != "set_preferred" || id == null || id !in apns) return 0
        preferred = id
        return 1
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        AgentStandIn.checkRefusal("configureApn")
        if (uri.lastPathSegment != "delete_apn") return 0
        return if (selection?.toLongOrNull()?.let { apns.remove(it) } != null) 1 else 0
    }

    override fun getType(uri: Uri): String? = null
}
