/*
 * Reads, creates, deletes and ranks APN entries through a content provider whose base URI depends
 * on the running agent type, and loads country (MCC) and network (MNC) code lists from raw JSON
 * resources for selection lists. Each provider call builds its URI as base plus a path segment,
 * turns cursor rows into ApnSettings with cursorToSettings, and logs then swallows any exception,
 * returning a fallback value. getApnList then asks the provider for the preferred and the managed
 * APNs, flags matching items by mdmId and sorts by display name. The two JSON lists are filled by
 * background threads started from init; getMncsForMcc waits on the MNC thread and caches a
 * filtered list per MCC.
 */
package net.quaritor.settingsmanager.apn

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import app.settings.AppConfiguration
import app.settings.AppConfiguration.AgentType
import net.quaritor.settingsmanager.R
import net.quaritor.settingsmanager.apn.data.ApnSettings
import net.quaritor.settingsmanager.common.utill.AppLog
import net.quaritor.settingsmanager.common.utill.RawResourceReader
import settings.apn.MccApnData
import settings.apn.MncApnData
import org.json.JSONArray
import org.json.JSONException
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Hilt keeps one instance per singleton component, so the JSON resources are parsed and the loader
 * threads started once for that scope.
 */
@Singleton
class ApnManager @Inject constructor(
    @param:ApplicationContext val context: Context,
    private val utility: RawResourceReader
) {

    /**
     * Taken from the application context and used for every provider query, insert, update and
     * delete below.
     */
    private val contentResolver: ContentResolver = context.contentResolver

    /**
     * Filled by the MCC loader thread with no join anywhere, so a reader can see it empty or
     * part-filled; once loading succeeds, index 0 holds a placeholder with an empty mcc.
     */
    val mccList: MutableList<MccApnData> = mutableListOf()
    /**
     * Written only by the MNC loader thread and read only after getMncsForMcc has joined that
     * thread.
     */
    private val mncList: MutableList<MncApnData> = mutableListOf()
    /**
     * Assigned in loadMncListAsync during init, so it is set before any public method can run.
     */
    private lateinit var mncLoader: Thread
    /**
     * Keyed by MCC; each value is a filtered MNC list that starts with the placeholder from
     * emptyMnc.
     */
    private val mncCache: HashMap<String, List<MncApnData>> = hashMapOf()

    companion object {
        // Column names that cursorToSettings looks up by name in provider rows.
        private const val COLUMN_MNC = "col_mnc"
        private const val COLUMN_MMSC_SERVER = "col_mmscServer"
        private const val COLUMN_MMS_PORT = "col_mmsPort"
        private const val COLUMN_MMS_PROXY = "col_mmsProxy"
        private const val COLUMN_SERVER = "col_server"
        private const val COLUMN_PORT = "col_port"
        private const val COLUMN_PROXY = "col_proxy"
        private const val COLUMN_USER = "col_user"
        private const val COLUMN_PASSWORD = "col_password"
        private const val COLUMN_IS_DEFAULT_FLAG = "col_isDefaultFlag"
        private const val COLUMN_INDEX = "col_index"
        private const val COLUMN_GUID = "col_guid"
        private const val COLUMN_MDM_ID = "col_mdmId"
        private const val COLUMN_MVNO_TYPE = "col_mvnoType"
        private const val COLUMN_MVNO_MATCHED_DATA = "col_mvnoMatchedData"

        // Each base URI ends with a slash, so a path segment is appended directly by string
        // concatenation.
        const val CONTENT_URI_MOBICONTROL = "content://net.quaritor.mobicontrol.configureApn/"
        const val CONTENT_URI_AFW = "content://net.quaritor.mobicontrol.afw.configureApn/"
        const val CONTENT_URI_ELM = "content://net.quaritor.mobicontrol.elm.configureApn/"

        // Path segments appended to the base URI chosen by getBaseUri.
        private const val PATH_CREATE_APN = "create_apn"
        private const val PATH_DELETE_APN = "delete_apn"
        const val PATH_APN_LIST = "apn_list"
        const val PATH_MANAGED_APN_LIST = "get_managed_apn_list"
        private const val PATH_GET_PREFERRED = "get_preferred"
        private const val PATH_SET_PREFERRED = "set_preferred"
        private const val PATH_IS_APN_CONFIGURED = "is_apn_configured"
        private const val COLUMN_IS_APN_CONFIGURED = "col_is_apn_configured"
        private const val COLUMN_DELETE_APN = "col_delete_apn"
        private const val COLUMN_GET_PREFERRED = "col_get_preferred"
        private const val COLUMN_SET_PREFERRED = "col_set_preferred"

        private const val COLUMN_APN_NAME = "col_apnName"
        private const val COLUMN_APN_TYPE = "col_apnType"
        private const val COLUMN_DISPLAY_NAME = "col_displayName"
        private const val COLUMN_AUTH_TYPE = "col_authType"
        private const val COLUMN_MCC = "col_mcc"
    }

    /**
     * Both loaders run on their own threads, so mccList may be empty or partly filled when first
     * read; getMncsForMcc waits for the MNC loader.
     */
    init {
        loadMccListAsync()
        loadMncListAsync()
    }

    /**
     * The first call for an MCC blocks until the MNC thread ends, then filters and caches; later
     * calls return the cached list. Example: if three loaded entries carry this mccId, the result
     * has four items, with the placeholder first.
     */
    fun getMncsForMcc(mccId: String): List<MncApnData>? {
        if (mncCache.containsKey(mccId)) return mncCache[mccId]

        // If the JSON failed to parse, the thread still ends, and the result holds only the
        // placeholder.
        mncLoader.join()
        val mncs = mncList.filter { mccId == it.mcc }.toMutableList()
        mncs.add(0, emptyMnc())
        mncCache[mccId] = mncs

        return mncs
    }

    /**
     * Returns true only when the last row's flag column reads "true", ignoring case. No cursor,
     * zero rows, or an exception gives false.
     */
    fun isApnConfigured(): Boolean {
        val uri = Uri.parse("${getBaseUri()}$PATH_IS_APN_CONFIGURED")

        try {
            var configureApn = ""

            val cursor = contentResolver.query(uri, null, null, null, null)
            // use closes the cursor even when the return inside the block leaves the method early.
            cursor?.use {
                while (cursor.moveToNext()) {
                    configureApn = cursor.getString(
                        cursor.getColumnIndex(COLUMN_IS_APN_CONFIGURED)
                    )
                }
                return configureApn.toBoolean()
            }
        } catch (e: Exception) {
            AppLog.logErrorDetail(
                "[ApnManager][isConfigureAPN]",
                ": ${e.message}"
            )
        }

        return false
    }

    /**
     * Returns the string form of the Uri the provider reports for the new row, or "-1" when the
     * provider returns null or throws.
     */
    fun createApn(contentValues: ContentValues): String {
        val uri = Uri.parse("${getBaseUri()}$PATH_CREATE_APN")

        return try {
            contentResolver.insert(uri, contentValues)?.toString() ?: "-1"
        } catch (e: Exception) {
            AppLog.logErrorDetail(
                "[ApnManager][createApn] Exception occurred not created Apn",
                ": ${e.message}"
            )
            "-1"
        }
    }

    /**
     * The id is passed as the selection string itself, not as a selection argument. The result is
     * true only when the provider reports exactly one deleted row.
     */
    fun deleteApn(id: Long): Boolean {
        val uri = Uri.parse("${getBaseUri()}$PATH_DELETE_APN")

        return try {
            val deletedRows = contentResolver.delete(uri, id.toString(), null)
            deletedRows == 1
        } catch (e: Exception) {
            AppLog.logErrorDetail(
                "[ApnManager][deleteApn] Exception occurred not deleted the APN",
                ": ${e.message}"
            )
            false
        }
    }

    /**
     * Rows are mapped in cursor order. markPreferredAndSort then runs two more provider queries,
     * so on a read failure the method still returns whatever rows were read before it, flagged and
     * sorted.
     */
    fun getApnList(): List<ApnSettings> {
        val list = mutableListOf<ApnSettings>()

        val uri = Uri.parse("${getBaseUri()}$PATH_APN_LIST")

        try {
            val cursor = contentResolver.query(uri, null, null, null, null)

            cursor?.use {
                while (it.moveToNext()) {
                    list.add(cursorToSettings(it))
                }
            }
        } catch (e: Exception) {
            AppLog.logErrorDetail(
                "[ApnManager][getAPNList] Exception to getAPNList",
                ": ${e.message}"
            )
        }

        return markPreferredAndSort(list)
    }

    /**
     * Only the first row is used. With no row or on error, the result is emptySettings, whose
     * mdmId is -1.
     */
    fun getPreferredApn(): ApnSettings {
        val uri = Uri.parse("${getBaseUri()}$PATH_GET_PREFERRED")
        try {
            val cursor = contentResolver.query(uri, null, null, null, null)
            cursor?.use {
                if (it.moveToNext()) return cursorToSettings(it)
            }
        } catch (e: Exception) {
            AppLog.logErrorDetail(
                "[ApnManager][preferredApnSettings] Exception occurred to preferredApnSettings",
                ": ${e.message}"
            )
        }
        return emptySettings()
    }

    /**
     * Sends empty ContentValues with the id as the selection string; true only when the provider
     * reports one updated row.
     */
    fun setPreferredApn(id: Long): Boolean {
        val uri = Uri.parse("${getBaseUri()}$PATH_SET_PREFERRED")

        return try {
            contentResolver.update(
                uri,
                ContentValues(),
                id.toString(),
                null
            ) == 1
        } catch (e: Exception) {
            AppLog.logErrorDetail(
                "[ApnManager][setPreferredApn] Exception occurred not set the APN as setPreferredApn",
                ": ${e.message}"
            )
            false
        }
    }

    // region Helpers

    private fun getManagedApnList(): List<ApnSettings> {
        // Collects every managed APN row the same way getApnList does, but unsorted and unflagged;
        // an error yields the rows read so far.
        val list = mutableListOf<ApnSettings>()

        val uri = Uri.parse(getBaseUri() + PATH_MANAGED_APN_LIST)
        try {
            val cursor = contentResolver.query(uri, null, null, null, null)
            cursor?.use {
                while (it.moveToNext()) {
                    list.add(cursorToSettings(it))
                }
            }
        } catch (e: Exception) {
            AppLog.logErrorDetail(
                "[ApnManager][managedApnItemList] Exception to managedApnItemList",
                ": ${e.message}"
            )
        }

        return list
    }

    /**
     * Matching is by mdmId alone; other fields are not compared.
     */
    private fun containsId(settings: ApnSettings, list: List<ApnSettings>) =
        list.any { it.mdmId == settings.mdmId }

    /**
     * Sets isManaged in place on items whose mdmId appears in the managed list. It only ever sets
     * the flag to true and never clears it.
     */
    private fun markManagedDefaults(list: MutableList<ApnSettings>): MutableList<ApnSettings> {
        // the content provider returns the list of managed APNs
        val managedApnItemList = getManagedApnList()
        // An empty managed list means no item needs flagging.
        if (managedApnItemList.isEmpty()) return list

        for (item in list) {
            if (containsId(item, managedApnItemList)) {
                item.isManaged = true
            }
        }
        return list
    }

    /**
     * Adds isPreferred to items whose mdmId equals the preferred APN's mdmId, on top of the flag
     * cursorToSettings already read. If no preferred APN is found, its mdmId is -1, so any item
     * whose mdm id column was missing (also -1) is marked preferred too.
     */
    private fun markPreferredAndSort(list: MutableList<ApnSettings>): List<ApnSettings> {
        val preferredApn = getPreferredApn()

        for (item in list) {
            if (preferredApn.mdmId == item.mdmId) {
                item.isPreferred = true
            }
        }

        // Sorting comes last so the flags are set before the order changes.
        return sortApnsByName(markManagedDefaults(list))
    }

    /**
     * Each column is read through getStringOrDefault. index, authType and mdmId are parsed from
     * text, so a non-numeric value throws NumberFormatException, which the calling method's catch
     * handles. Example: a missing col_index becomes "-1", then -1.
     */
    private fun cursorToSettings(cursor: Cursor) =
        ApnSettings().apply {
            apnName = getStringOrDefault(cursor, COLUMN_APN_NAME, "")
            apnType = getStringOrDefault(cursor, COLUMN_APN_TYPE, "")
            authType = getStringOrDefault(cursor, COLUMN_AUTH_TYPE, "-1").toInt()
            displayName = getStringOrDefault(cursor, COLUMN_DISPLAY_NAME, "")
            guid = getStringOrDefault(cursor, COLUMN_GUID, "")
            index = getStringOrDefault(cursor, COLUMN_INDEX, "-1").toInt()
            // A missing flag column falls back to "false"; markPreferredAndSort may still set the
            // flag afterwards.
            isPreferred = getStringOrDefault(cursor, COLUMN_IS_DEFAULT_FLAG, "false").toBoolean()
            mcc = getStringOrDefault(cursor, COLUMN_MCC, "")
            mnc = getStringOrDefault(cursor, COLUMN_MNC, "")
            mdmId = getStringOrDefault(cursor, COLUMN_MDM_ID, "-1").toLong()
            mmscServer = getStringOrDefault(cursor, COLUMN_MMSC_SERVER, "")
            mmsProxy = getStringOrDefault(cursor, COLUMN_MMS_PROXY, "")
            mvnoMatchedData = getStringOrDefault(cursor, COLUMN_MVNO_MATCHED_DATA, "")
            mvnoType = getStringOrDefault(cursor, COLUMN_MVNO_TYPE, "")
            mmsPort = getStringOrDefault(cursor, COLUMN_MMS_PORT, "")
            port = getStringOrDefault(cursor, COLUMN_PORT, "")
            user = getStringOrDefault(cursor, COLUMN_USER, "")
            server = getStringOrDefault(cursor, COLUMN_SERVER, "")
            password = getStringOrDefault(cursor, COLUMN_PASSWORD, "")
            proxy = getStringOrDefault(cursor, COLUMN_PROXY, "")
        }

    /**
     * Returns the default when the column is absent (index -1) or when reading it throws.
     */
    private fun getStringOrDefault(
        cursor: Cursor,
        columnName: String,
        default: String
    ): String = try {
        val index = cursor.getColumnIndex(columnName)
        if (index == -1) default else cursor.getString(index)
    } catch (_: Exception) {
        default
    }

    /**
     * The mdmId of -1 is what the preferred-APN comparison sees when no preferred APN was found.
     */
    private fun emptySettings() =
        ApnSettings().apply { mdmId = -1L }

    /**
     * Placeholder row for the MNC selection list. Its label comes from the please_select string
     * resource.
     */
    private fun emptyMnc() =
        MncApnData().apply {
            mcc = ""
            mnc = ""
            operatorName = context.getString(R.string.please_select)
        }

    /**
     * Sorts in place and returns the same list, as do the other two sort helpers.
     */
    private fun sortMccList(list: MutableList<MccApnData>): MutableList<MccApnData> {
        list.sortWith { a, b -> compareMcc(a, b) }
        return list
    }

    private fun sortMncList(list: MutableList<MncApnData>): MutableList<MncApnData> {
        list.sortWith { a, b -> compareMnc(a, b) }
        return list
    }

    private fun sortApnsByName(list: MutableList<ApnSettings>): MutableList<ApnSettings> {
        list.sortWith { a, b -> compareSettingsByName(a, b) }
        return list
    }

    /**
     * String comparison is lexicographic, so "100" sorts before "99". A null mcc would throw here.
     */
    private fun compareMcc(a: MccApnData, b: MccApnData) =
        a.mcc!!.compareTo(b.mcc!!)

    private fun compareMnc(a: MncApnData, b: MncApnData) =
        a.mnc!!.compareTo(b.mnc!!)

    /**
     * compareTo is case-sensitive, so names starting with uppercase letters sort before names
     * starting with lowercase ones.
     */
    private fun compareSettingsByName(a: ApnSettings, b: ApnSettings) =
        a.displayName!!.compareTo(b.displayName!!)

    /**
     * The agent type is read on every call, so a change in it affects the next provider call.
     */
    private fun getBaseUri(): String =
        when (AppConfiguration.getCurrentAgentType()) {
            AgentType.AFW_MC_AGENT -> CONTENT_URI_AFW
            AgentType.ELM_MC_AGENT -> CONTENT_URI_ELM
            else -> CONTENT_URI_MOBICONTROL
        }

    private fun loadMccListAsync() {
        // The thread is not kept, so nothing can wait for the MCC list to finish loading.
        Thread { loadMccList(this) }.start()
    }

    /**
     * Each array entry must have mcc_id and mcc_name. A JSONException stops the loop, and the
     * entries already added stay in the list unsorted and without the placeholder.
     */
    private fun loadMccList(apnManager: ApnManager) {
        // Read MCC data from raw JSON file
        val jsonContent = apnManager.utility.readRawFile(R.raw.mccjson, apnManager.context)

        try {
            val jsonArray = JSONArray(jsonContent)
            val size = jsonArray.length()

            for (i in 0 until size) {
                val jsonObject = jsonArray.getJSONObject(i)
                val mobileCountryCode = jsonObject.getString("mcc_id")
                val mobileCountryCodeName = jsonObject.getString("mcc_name")

                val mcc = MccApnData()
                mcc.mcc = mobileCountryCode
                mcc.name = mobileCountryCodeName

                apnManager.mccList.add(mcc)
            }

            apnManager.sortMccList(apnManager.mccList)

            val defaultMcc = MccApnData()
            defaultMcc.mcc = ""
            defaultMcc.name = apnManager.context.getString(R.string.please_select)
            // The placeholder is inserted after sorting so it stays at index 0 whatever the codes
            // are.
            apnManager.mccList.add(0, defaultMcc)

        } catch (je: JSONException) {
            AppLog.debugError("ReadMccApnList] ", "JSONException ", je)
        }
    }

    private fun loadMncListAsync() {
        // The thread reference is stored so getMncsForMcc can join it.
        mncLoader = Thread { loadMncList(this) }.also { it.start() }
    }

    /**
     * Same parsing pattern as loadMccList, with an extra mnc_id field. No placeholder is added
     * here; getMncsForMcc adds one to each filtered list.
     */
    private fun loadMncList(apnManager: ApnManager) {
        // Read MNC data from raw JSON file
        val jsonContent = apnManager.utility.readRawFile(R.raw.mncjson, apnManager.context)

        try {
            val jsonArray = JSONArray(jsonContent)
            val size = jsonArray.length()

            for (i in 0 until size) {
                val jsonObject = jsonArray.getJSONObject(i)
                val mobileCountryCode = jsonObject.getString("mcc_id")
                val mobileNetworkCode = jsonObject.getString("mnc_id")
                val mobileNetworkCodeName = jsonObject.getString("mnc_name")

                val mnc = MncApnData()
                mnc.mcc = mobileCountryCode
                mnc.mnc = mobileNetworkCode
                mnc.operatorName = mobileNetworkCodeName

                apnManager.mncList.add(mnc)
            }

            // Sorting by mnc across all MCCs; the filter in getMncsForMcc keeps this order within
            // each MCC.
            apnManager.sortMncList(apnManager.mncList)
        } catch (e: JSONException) {
            AppLog.logErrorWithThrowable("readMncApnData JSONException ", e)
        }
    }

    // endregion
}
