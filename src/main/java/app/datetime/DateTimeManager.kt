/*
 * Keeps a list of countries and their time zones, and writes date and time changes to a content
 * provider. The list is parsed from the bundled raw timezones JSON on a background thread that
 * starts when the singleton is built. getCountries, findCountryForZoneId and
 * getTimeZonesForCountry join that thread before they read the lists, so they can block until
 * parsing is done; getCurrentTimeZone does not wait. Writes insert one key/value pair into the
 * provider chosen by getBaseUri. A SecurityException during a write is logged and swallowed, so
 * callers get no sign that the write failed.
 */
package app.datetime

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.Settings
import dagger.hilt.android.qualifiers.ApplicationContext
import app.datetime.model.TimeZoneInfo
import app.settings.AppConfiguration
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.StringWriter
import java.io.UnsupportedEncodingException
import java.io.Writer
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton
import net.quaritor.settingsmanager.R
import net.quaritor.settingsmanager.common.utill.AppLog
import org.json.JSONArray
import org.json.JSONException

@Singleton
class DateTimeManager @Inject constructor(@ApplicationContext context: Context) {
    /**
     * Prefix for every log line from this class; the method name in brackets is appended to it at
     * each call site.
     */
    private val logTag: String = "[DateTimeManager]"
    private val resolver: ContentResolver = context.contentResolver
    /**
     * Holds one entry per zone id per country, in JSON order. A zone id listed under two countries
     * appears twice, and findCountryForZoneId returns the country that came first.
     */
    private val timeZones: MutableList<TimeZoneInfo> = ArrayList()
    /**
     * Holds one country per JSON object, in file order, without removing repeats; getCountries
     * returns this list itself.
     */
    private val countries: MutableList<String> = ArrayList()
    /**
     * Assigned in init before any public method can run, so the join calls never meet an
     * uninitialised property.
     */
    private lateinit var loader: Thread

    init {
        startLoadingTimeZones(context)
    }

    private fun startLoadingTimeZones(context: Context) {
        timeZones.clear()
        // Parsing runs on a new thread so the constructor does not wait on the raw resource;
        // getCountries, findCountryForZoneId and getTimeZonesForCountry wait until it finishes.
        loader = Thread { readTimeZonesList(context, this@DateTimeManager) }.also { it.start() }
    }

    // Parses the bundled raw timezones JSON into the country and time zone lists.
    private fun readTimeZonesList(context: Context, dateTimeManager: DateTimeManager) {
        // Collects the whole resource as text, because JSONArray needs the complete string before
        // it can parse.
        val writer: Writer = StringWriter()
        val buffer = CharArray(1024)

        try {
            context.resources.openRawResource(R.raw.timezones).use {
                inputStream ->
                BufferedReader(InputStreamReader(inputStream, "UTF-8")).use {
                    reader ->
                    var n: Int
                    // read returns the count of chars copied or -1 at the end. A 2500-char file
                    // takes three reads of 1024, 1024 and 452 chars, and only the first n chars of
                    // the buffer are written each time.
                    while (reader.read(buffer).also { n = it } != -1) {
                        writer.write(buffer, 0, n)
                    }
                }
            }
        } catch (e: UnsupportedEncodingException) {
            AppLog.debugError(dateTimeManager.logTag + "[readTimeZonesList] ", "UnsupportedEncodingException ", e)
        } catch (e: IOException) {
            AppLog.debugError(dateTimeManager.logTag + "[readTimeZonesList] ", "IOException ", e)
        }

        val jsonData = writer.toString()
        try {
            // Expects an array of objects such as
            // {"country":"France","timezone":["Europe/Paris"]}; a missing key or a wrong type
            // throws and stops the rest of the parse.
            val jsonArray = JSONArray(jsonData)
            for (i in 0 until jsonArray.length()) {
                val jsonObj = jsonArray.getJSONObject(i)
                val country = jsonObj.getString("country")
                // The country is added before its zones, so if a zone array fails to parse, the
                // country stays listed with only some of its zones or none.
                dateTimeManager.countries.add(country)
                val zoneArray = jsonObj.getJSONArray("timezone")
                for (j in 0 until zoneArray.length()) {
                        val timeZoneInfo = TimeZoneInfo()
                        timeZoneInfo.zoneId = zoneArray.getString(j)
                        // java.util.TimeZone returns GMT for an id it does not recognise, so a bad
                        // id in the file still produces an entry, with GMT names.
                        val zone: TimeZone = TimeZone.getTimeZone(timeZoneInfo.zoneId)
                        // Both names take the daylight flag for the current instant, in SHORT and
                        // LONG form, so they show the zone as it is at parse time.
                        val standardName: String? = zone.getDisplayName(zone.inDaylightTime(Date()), TimeZone.SHORT)
                        val daylightName: String? = zone.getDisplayName(zone.inDaylightTime(Date()), TimeZone.LONG)
                        timeZoneInfo.standardName = standardName
                        timeZoneInfo.daylightName = daylightName
                        timeZoneInfo.country = country
                        // A snapshot taken at parse time; it is not refreshed when daylight saving
                        // starts or ends later.
                        timeZoneInfo.isInDaylight = zone.inDaylightTime(Date())
                        dateTimeManager.timeZones.add(timeZoneInfo)
                }
            }
        } catch (e: JSONException) {
            AppLog.debugError(dateTimeManager.logTag + "[readTimeZonesList] ", "JSONException ", e)
        }
    }

    /**
     * Describes the JVM default zone as seen by Calendar, without waiting for the loader; country
     * is left null.
     */
    fun getCurrentTimeZone(): TimeZoneInfo {
        val timeZone = Calendar.getInstance().timeZone
        val timeZoneInfo = TimeZoneInfo()
        val standardName = timeZone.getDisplayName(timeZone.inDaylightTime(Date()), TimeZone.SHORT)
        val daylightName = timeZone.getDisplayName(timeZone.inDaylightTime(Date()), TimeZone.LONG)
        timeZoneInfo.standardName = standardName
        timeZoneInfo.daylightName = daylightName
        timeZoneInfo.zoneId = timeZone.id
        timeZoneInfo.isInDaylight = timeZone.inDaylightTime(Date())
        return timeZoneInfo
    }

    /**
     * Case-insensitive and the first match wins. Returns "" when nothing matches.
     */
    fun findCountryForZoneId(zoneId: String?): String {
        // Blocks until parsing has finished; once the thread has ended, join returns at once.
        loader.join()
        for (timeZoneInfo in timeZones) {
            // Entries parsed from the file always have a zone id, so a null argument matches
            // nothing and the method returns "".
            if (timeZoneInfo.zoneId.equals(zoneId, ignoreCase = true)) {
                return timeZoneInfo.country ?: ""
            }
        }
        return ""
    }

    fun getTimeZonesForCountry(country: String?): List<TimeZoneInfo> {
        loader.join()
        val result: MutableList<TimeZoneInfo> = ArrayList()
        val size = timeZones.size
        for (i in 0 until size) {
            // A null country matches nothing and gives an empty list. The list returned is new,
            // but it holds the same TimeZoneInfo objects as the cache.
            if (timeZones[i].country.equals(country, ignoreCase = true)) {
                result.add(timeZones[i])
            }
        }
        return result
    }


    fun isAutomaticTimeZoneOn(): Boolean {
        var state = false
        try {
            // The value 1 means automatic time zone is on. Any other value gives false, and a
            // missing setting is logged and also treated as off.
            val automaticTimeZone = Settings.Global.getInt(
                    resolver,
                    Settings.Global.AUTO_TIME_ZONE
            )
            if (automaticTimeZone == 1) {
                state = true
            }
        } catch (timeZoneException: Settings.SettingNotFoundException) {
            AppLog.debugError(logTag + "[isAutomaticTimeZoneOn] ", "SettingNotFoundException ", timeZoneException)
            state = false
        }
        return state
    }

    fun setTimeZoneSyncState(enabled: Boolean) {
        val uri = Uri.parse(getBaseUri() + AUTOMATIC_TIMEZONE_KEY)
        val args = ContentValues()
        args.put(AUTOMATIC_TIMEZONE_KEY, enabled)
        try {
            resolver.insert(uri,
                    args
            )
        } catch (e: SecurityException) {
            AppLog.logErrorDetail(logTag + "[setTimezoneSyncState] ", e.message)
        }
    }

    /**
     * The long is passed to the provider unchanged; this method does not convert or check it.
     */
    fun updateTime(time: Long) {
        val uri = Uri.parse(getBaseUri() + TIME_SYNC_KEY)
        val args = ContentValues()
        args.put(TIME_SYNC_KEY, time)
        try {
            resolver.insert(uri,
                    args
            )
        } catch (e: SecurityException) {
            AppLog.logErrorDetail(logTag + "[updateTime] ", e.message)
        }
    }

    /**
     * A null zoneId is stored in ContentValues as null and sent as it is.
     */
    fun updateTimeZone(zoneId: String?) {
        val uri = Uri.parse(getBaseUri() + TIMEZONE_ID_KEY)
        val args = ContentValues()
        args.put(TIMEZONE_ID_KEY, zoneId)
        try {
            resolver.insert(uri,
                    args)
        } catch (e: SecurityException) {
            AppLog.logErrorDetail(logTag + "[updateTimeZone] ", e.message)
        }


    }

    // The provider to write to depends on which agent flavour is installed.
    fun getBaseUri(): String {
        // ELM and AFW agents each map to their own provider authority; every other agent type uses
        // the default one.
        return when(AppConfiguration.getCurrentAgentType()) {
            AppConfiguration.AgentType.ELM_MC_AGENT -> BASE_URI_ELM
            AppConfiguration.AgentType.AFW_MC_AGENT -> BASE_URI_AFW
            else -> BASE_URI_DEFAULT
        }
    }

    fun getCountries(): List<String> {
        loader.join()
        return countries
    }

    companion object {
        private const val BASE_URI_DEFAULT = "content://configureDateTime.agent.example/"
        private const val BASE_URI_AFW = "content://configureDateTime.afw.agent.example/"
        private const val BASE_URI_ELM = "content://configureDateTime.elm.agent.example/"
        private const val AUTOMATIC_TIMEZONE_KEY = "automatic_timezone"
        /**
         * Public, unlike the other keys, so code outside this class can refer to the same column
         * names.
         */
        const val TIME_SYNC_KEY = "time_sync"
        const val TIMEZONE_ID_KEY = "timezone_id"
    }

}
