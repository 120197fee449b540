/*
 * Holds app configuration read from an agent-supplied XML file, and decides whether the device is
 * enrolled with an agent whose package passes signature checks. openAgentXmlStream or
 * openAgentFileStream tries the standard, ELM and AFW agent content providers in that order. Each
 * records in the shared companion agentType which provider it tried last, and the APN and sound
 * URI prefixes and isMcAgent then depend on that value. importSettings parses the stream into the
 * "config" preferences, which getString, getStoredBoolean and isSettingEnabled read back.
 * refreshAgentStates caches per-feature compatibility results that the state properties report.
 */
package app.settings

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.net.Uri
import android.util.Xml
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import javax.inject.Inject
import javax.inject.Singleton
import net.quaritor.settingsmanager.common.auth.ApplicationSignatureDetector
import net.quaritor.settingsmanager.common.auth.CompatibilityManager
import net.quaritor.settingsmanager.common.auth.CompatibilityManager.CompatibilityStatus
import net.quaritor.settingsmanager.common.utill.AgentPackageResolver
import net.quaritor.settingsmanager.common.utill.AppLog
import net.quaritor.settingsmanager.securitylock.data.SecurityType
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

@Singleton
class AppConfiguration @Inject constructor(
    @param:ApplicationContext val context: Context,
    private val applicationSignatureDetector: ApplicationSignatureDetector,
    private val mcAgentCompatibilityManager: CompatibilityManager
) {
    /**
     * Identifies which agent content provider family answered last; it is set by
     * openAgentXmlStream and openAgentFileStream.
     */
    enum class AgentType {
        MC_AGENT,
        ELM_MC_AGENT,
        AFW_MC_AGENT
    }

    companion object {
        /**
         * Every instance shares this through the companion, so the last stream open on any
         * instance decides the provider prefixes. It stays null until one of the open methods
         * runs, and the prefix getters and isMcAgent treat null like MC_AGENT.
         */
        var agentType: AgentType? = null

        fun getCurrentAgentType(): AgentType? = agentType
        /**
         * Column names and key value that isDeviceEnrolled matches in the enrollment-status cursor
         * rows.
         */
        private const val enrolledKeyColumn = "is_enrolled_key"
        private const val enrolledValueColumn = "is_enrolled_value"
        private const val enrolledStatusKey = "isEnrolled"
        private const val securityTypeKey = "deviceSecurityType"
        const val enrollmentStatusUri = "content://net.quaritor.mobicontrol.deviceInfo/enrollment_status/"
        const val elmEnrollmentStatusUri = "content://net.quaritor.mobicontrol.elm.deviceInfo/enrollment_status/"
        const val afwEnrollmentStatusUri = "content://net.quaritor.mobicontrol.afw.deviceInfo/enrollment_status/"
        private const val mcInterfaceXmlFileName = "SettingsManager-MCInterface.xml"
        private const val readFileUriPrefix = "content://net.quaritor.mobicontrol.getData/read_file/"
        private const val elmReadFileUriPrefix = "content://net.quaritor.mobicontrol.elm.getData/read_file/"
        private const val afwReadFileUriPrefix = "content://net.quaritor.mobicontrol.afw.getData/read_file/"

        /**
         * Chooses the APN configuration provider that matches agentType. MC_AGENT and a null
         * agentType both fall to the standard authority, so call an open method first when the ELM
         * or AFW provider is needed.
         */
        fun getConfigureApnPrefix(): String {
            return when (agentType) {
                AgentType.AFW_MC_AGENT -> "content://net.quaritor.mobicontrol.afw.configureApn/"
                AgentType.ELM_MC_AGENT -> "content://net.quaritor.mobicontrol.elm.configureApn/"
                else -> "content://net.quaritor.mobicontrol.configureApn/"
            }
        }

        /**
         * Uses the same selection as getConfigureApnPrefix for the sound provider; every branch
         * returns a string, so the nullable return is never null here.
         */
        fun getConfigureSoundPrefix(): String? {
            return when (agentType) {
                AgentType.AFW_MC_AGENT -> "content://net.quaritor.mobicontrol.afw.configureSound/"
                AgentType.ELM_MC_AGENT -> "content://net.quaritor.mobicontrol.elm.configureSound/"
                else -> "content://net.quaritor.mobicontrol.configureSound/"
            }
        }
    }

    /**
     * Holds the imported settings; importSettings clears and refills it, and getString,
     * getStoredBoolean, containsKey and hasStoredSettings read it.
     */
    private val configPreferences: SharedPreferences =
        context.applicationContext.getSharedPreferences("config", Context.MODE_PRIVATE)
    /**
     * Only isSettingEnabled reads this, and a true value under a key there enables the setting
     * regardless of the config store.
     */
    private val accessibilityPreferences: SharedPreferences =
        context.applicationContext.getSharedPreferences("accessibility_config", Context.MODE_PRIVATE)

    /**
     * Each feature state starts as NONE and changes only when refreshAgentStates runs, so reads
     * before that call report NONE.
     */
    var apnState: CompatibilityStatus = CompatibilityStatus.NONE
        private set

    var soundConfigState: CompatibilityStatus = CompatibilityStatus.NONE
        private set

    var timeZoneState: CompatibilityStatus = CompatibilityStatus.NONE
        private set

    var timeSyncState: CompatibilityStatus = CompatibilityStatus.NONE
        private set

    var devicePinPasswordState: CompatibilityStatus = CompatibilityStatus.NONE
        private set

    var localeState: CompatibilityStatus = CompatibilityStatus.NONE
        private set

    var mobileDataState: CompatibilityStatus = CompatibilityStatus.NONE
        private set

    var accessibilityState: CompatibilityStatus = CompatibilityStatus.NONE
        private set

    /**
     * These getters return the same snapshot as the matching properties; neither re-queries the
     * compatibility manager.
     */
    fun getCurrentApnState(): CompatibilityStatus {
        return apnState
    }

    fun getCurrentSoundConfigState(): CompatibilityStatus {
        return soundConfigState
    }

    fun getCurrentTimeZoneState(): CompatibilityStatus {
        return timeZoneState
    }

    fun getCurrentTimeSyncState(): CompatibilityStatus {
        return timeSyncState
    }

    fun getCurrentDevicePinPasswordState(): CompatibilityStatus {
        return devicePinPasswordState
    }

    fun getCurrentLocaleState(): CompatibilityStatus {
        return localeState
    }

    fun getCurrentMobileDataState(): CompatibilityStatus {
        return mobileDataState
    }

    fun getCurrentAccessibilityState(): CompatibilityStatus {
        return accessibilityState
    }

    /**
     * Computed on every read from the imported deviceSecurityType string, which is empty when the
     * key is absent, and passed to SecurityType.fromValue.
     */
    val securityLockType: SecurityType
        get() = SecurityType.fromValue(getString(securityTypeKey))

    // Queries the standard, ELM and AFW agent providers in turn for the enrollment status.
    private fun isDeviceEnrolled(): Boolean {
        // Failures of the standard provider query are logged and turned into null so the ELM
        // provider gets its turn; ContentResolver.query also returns null when no provider answers
        // the authority.
        var cursor: Cursor? = try {
            context.contentResolver.query(
                Uri.parse(enrollmentStatusUri),
                null,
                null,
                null,
                null
            )
        } catch (e: Exception) {
            AppLog.logErrorDetail(
                "[${AppConfiguration::class.java.simpleName}][isEnrolled]",
                "exception occurred while fetching device information from MC agent"
            )
            null
        }

        // Unlike the first query, an exception from the ELM query ends the check with false, and
        // the AFW provider is not tried.
        try {
            if (cursor == null) {
                cursor = context.contentResolver.query(
                    Uri.parse(elmEnrollmentStatusUri),
                    null,
                    null,
                    null,
                    null
                )
            }
        } catch (e: SecurityException) {
            AppLog.logErrorDetail(
                "[${AppConfiguration::class.java.simpleName}][isEnrolled]",
                "security exception occurred while fetching device information from MC agent"
            )
            return false
        } catch (e: Exception) {
            AppLog.logErrorDetail(
                "[${AppConfiguration::class.java.simpleName}][isEnrolled]",
                "security exception occurred while fetching device information from MC agent"
            )
            return false
        }

        // The AFW provider is queried only when both earlier attempts gave no cursor; exceptions
        // here also end the check with false.
        try {
            if (cursor == null) {
                cursor = context.contentResolver.query(
                    Uri.parse(afwEnrollmentStatusUri),
                    null,
                    null,
                    null,
                    null
                )
            }
        } catch (e: SecurityException) {
            AppLog.logErrorDetail(
                "[${AppConfiguration::class.java.simpleName}][isEnrolled]",
                "security exception occurred while fetching device information from MC agent"
            )
            return false
        } catch (e: Exception) {
            AppLog.logErrorDetail(
                "[${AppConfiguration::class.java.simpleName}][isEnrolled]",
                "security exception occurred while fetching device information from MC agent"
            )
            return false
        }

        // All three providers gave no cursor, so enrollment is reported as false.
        if (cursor == null) {
            return false
        }

        // Scans rows for the one whose key column equals isEnrolled, and its value column decides
        // the result. For example, a row (isEnrolled, 1) gives true and (isEnrolled, 0) gives
        // false, and the cursor is closed before returning.
        while (cursor.moveToNext()) {
            val configurationName = cursor.getString(cursor.getColumnIndex(enrolledKeyColumn))
            if (enrolledStatusKey == configurationName) {
                return (1 == cursor.getInt(cursor.getColumnIndex(enrolledValueColumn))).also { cursor.close() }
            }
        }

        // No isEnrolled row was found; the loop closes the cursor itself when it returns on one.
        if (!cursor.isClosed) {
            cursor.close()
        }
        return false
    }

    /**
     * Returns true when either the release-signature check on the package or the system-signature
     * match succeeds; the second check is skipped once the first passes.
     */
    private fun isSignatureTrusted(packageName: String, context: Context): Boolean {
        val packageManager = context.packageManager
        return applicationSignatureDetector.isTrustedReleaseSignature(
            packageName,
            packageManager
        ) || applicationSignatureDetector.matchesSystemSignature(packageName, context)
    }

    /**
     * Resolves the agent package name; an empty name returns false without running the signature
     * checks.
     */
    private fun isAgentPackageTrusted(): Boolean {
        val packageName = AgentPackageResolver.findAgentPackageName(context)
        return packageName != "" && isSignatureTrusted(packageName, context)
    }

    /**
     * Writes one parsed XML value into the given editor without committing; the caller commits
     * once at the end of the import.
     */
    private fun putConfigValue(key: String?, value: String, editor: SharedPreferences.Editor) {
        try {
            // Only the exact lowercase strings true and false become booleans. For example, "true"
            // is stored with putBoolean as true, while "True" or "1" stay strings, so read such
            // keys with getStoredBoolean rather than getString.
            if ((value == "true") or (value == "false")) {
                editor.putBoolean(key, value.toBoolean())
            } else {
                editor.putString(key, value)
            }
            AppLog.debug(
                "[${AppConfiguration::class.java.simpleName}][readConfigValues]",
                "[${AppConfiguration::class.java.simpleName}][readConfigValues]$key $value"
            )
        } catch (nullPointerException: NullPointerException) {
            AppLog.debugError(
                "[${AppConfiguration::class.java.simpleName}][readConfigValues]",
                "readConfigValues : NullPointerException", nullPointerException
            )
        }
    }

    fun containsKey(key: String): Boolean {
        return configPreferences.contains(key)
    }

    /**
     * Replaces the config store with the values in an XML document whose root element must be
     * settingsManager; each element's text becomes a preference under the element's name. Returns
     * false on parse or read errors, true otherwise.
     */
    @Throws(XmlPullParserException::class, IOException::class)
    fun importSettings(xml: InputStream): Boolean {
        // Old keys are captured before the clear. Each key seen in the document is removed from
        // this set, and any left over are removed again through the editor on every parser event.
        val oldKeys = configPreferences.all.keys
        // The clear is committed at once, so even if parsing fails afterwards the earlier values
        // are gone.
        configPreferences.edit().clear().commit()

        val editor = configPreferences.edit()
        try {
            val parser = Xml.newPullParser()
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            parser.setInput(xml, null)
            // nextTag skips the prolog and whitespace to the root start tag, and require throws
            // XmlPullParserException, caught below, when the root is not settingsManager.
            parser.nextTag()
            parser.require(XmlPullParser.START_TAG, null, "settingsManager")
            // isOpeningTag starts false because nextTag read the root's start tag before the loop,
            // so text right after settingsManager opens is not stored.
            var tagName: String? = null
            var isOpeningTag = false
            // isOpeningTag is true only between a start tag and the next event that is an end tag,
            // so text after a closing tag is ignored. For example, <wifi>true</wifi> stores
            // wifi=true, while text directly after an opening tag that has nested children, such
            // as whitespace, is stored under the parent's name.
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlPullParser.START_TAG -> {
                        tagName = parser.name
                        isOpeningTag = true
                    }
                    XmlPullParser.END_TAG -> isOpeningTag = false
                    XmlPullParser.TEXT -> {
                        if (isOpeningTag) {
                            putConfigValue(tagName, parser.text, editor)
                            oldKeys.remove(tagName)
                        }
                    }
                }
                for (key in oldKeys) {
                    editor.remove(key)
                }
            }
        } catch (xmlPullParserException: XmlPullParserException) {
            AppLog.debugError(
                "[${AppConfiguration::class.java.simpleName}][importSettings]",
                "importSettings : XmlPullParserException", xmlPullParserException
            )
            return false
        } catch (iOException: IOException) {
            AppLog.debugError(
                "[${AppConfiguration::class.java.simpleName}][importSettings]",
                "importSettings : IOException", iOException
            )
            return false
        } finally {
            // Runs on success and on the error paths: the stream is closed and the editor is
            // committed, so values parsed before an error are kept even when false is returned.
            xml.close()
            editor.commit()
        }
        return true
    }

    /**
     * Queries the compatibility manager once per feature and caches each result in the state
     * properties; call it again to pick up changes.
     */
    fun refreshAgentStates() {
        timeZoneState = mcAgentCompatibilityManager.checkTimeZoneCompatibility()
        timeSyncState = mcAgentCompatibilityManager.checkFeatureCompatibility(CompatibilityManager.SMFeature.TIME_SYNC)
        apnState = mcAgentCompatibilityManager.checkApnCompatibility()
        soundConfigState = mcAgentCompatibilityManager.checkSoundConfigCompatibility()
        devicePinPasswordState =
            mcAgentCompatibilityManager.checkFeatureCompatibility(CompatibilityManager.SMFeature.DEVICE_SECURITY_PIN_PASSWORD)
        localeState = mcAgentCompatibilityManager.checkLocaleCompatibility()
        mobileDataState = mcAgentCompatibilityManager.checkMobileDataCompatibility()
        accessibilityState = mcAgentCompatibilityManager.checkAccessibilityCompatibility()
    }

    /**
     * Opens the settings interface XML from the standard, ELM and AFW read_file providers in that
     * order, stopping at the first non-null stream. agentType is set before each attempt, so on
     * success it names the provider that answered. When all three fail, it is left at AFW_MC_AGENT
     * and null is returned.
     */
    fun openAgentXmlStream(): InputStream? {
        var inputStream: InputStream? = null
        var uri = Uri.parse("$readFileUriPrefix$mcInterfaceXmlFileName")
        val cr: ContentResolver? = context.contentResolver
        agentType = AgentType.MC_AGENT
        AppLog.debug(
            "[${AppConfiguration::class.java.simpleName}][getInputStreamFromMcAgent]",
            "Got content resolver"
        )
        // Only FileNotFoundException is caught here; other exceptions from openInputStream reach
        // the caller.
        try {
            inputStream = cr?.openInputStream(uri)
        } catch (fileNotFoundException: FileNotFoundException) {
            AppLog.logErrorDetail(
                "[${AppConfiguration::class.java.simpleName}][getInputStreamFromMcAgent]",
                "File not found in mobicontrol agent"
            )
        }
        // Reached when the standard provider gave no stream or threw FileNotFoundException.
        if (inputStream == null) {
            agentType = AgentType.ELM_MC_AGENT
            AppLog.debug(
                "[${AppConfiguration::class.java.simpleName}][getInputStreamFromMcAgent]",
                "Opening input stream from elm agent"
            )
            uri = Uri.parse("$elmReadFileUriPrefix$mcInterfaceXmlFileName")
            try {
                inputStream = context.contentResolver.openInputStream(uri)
            } catch (fileNotFoundException: FileNotFoundException) {
                AppLog.logErrorDetail(
                    "[${AppConfiguration::class.java.simpleName}][getInputStreamFromMcAgent]",
                    "File not found in mobicontrol agent"
                )
            }
        }
        if (inputStream == null) {
            AppLog.debug(
                "[${AppConfiguration::class.java.simpleName}][getInputStreamFromMcAgent]",
                "Opening input stream from elm agent"
            )
            uri = Uri.parse("$afwReadFileUriPrefix$mcInterfaceXmlFileName")
            agentType = AgentType.AFW_MC_AGENT
            try {
                inputStream = context.contentResolver.openInputStream(uri)
            } catch (fileNotFoundException: FileNotFoundException) {
                AppLog.logErrorDetail(
                    "[${AppConfiguration::class.java.simpleName}][getInputStreamFromMcAgent]",
                    "File not found in mobicontrol agent"
                )
            }
        }

        AppLog.debug("[${AppConfiguration::class.java.simpleName}][getInputStreamFromMcAgent]", "Opened Input Stream")
        return inputStream
    }

    /**
     * Uses the same three-provider fallback and agentType updates as openAgentXmlStream, but for
     * the given file name appended to each read_file prefix; a null name is inserted as the text
     * null.
     */
    @Throws(FileNotFoundException::class)
    fun openAgentFileStream(fileName: String?): InputStream? {
        var inputStream: InputStream? = null
        var uri = Uri.parse("$readFileUriPrefix$fileName")
        val cr: ContentResolver = context.contentResolver
        agentType = AgentType.MC_AGENT
        AppLog.debug(
            "[${AppConfiguration::class.java.simpleName}][getInputStreamFromMcAgent]",
            "Got content resolver"
        )
        try {
            inputStream = cr.openInputStream(uri)
        } catch (fileNotFoundException: FileNotFoundException) {
            AppLog.logErrorDetail(
                "[${AppConfiguration::class.java.simpleName}][getInputStreamFromMcAgent]",
                "File not found in MobiControl agent"
            )
        }
        if (inputStream == null) {
            agentType = AgentType.ELM_MC_AGENT
            AppLog.debug(
                "[${AppConfiguration::class.java.simpleName}][getInputStreamFromMcAgent]",
                "Opening input stream from elm agent"
            )
            uri = Uri.parse("$elmReadFileUriPrefix$fileName")
            try {
                inputStream = context.contentResolver.openInputStream(uri)
            } catch (fileNotFoundException: FileNotFoundException) {
                AppLog.logErrorDetail(
                    "[${AppConfiguration::class.java.simpleName}][getInputStreamFromMcAgent]",
                    "File not found in MobiControl agent"
                )
            }
        }
        if (inputStream == null) {
            AppLog.debug(
                "[${AppConfiguration::class.java.simpleName}][getInputStreamFromMcAgent]",
                "Opening input stream from elm agent"
            )
            uri = Uri.parse("$afwReadFileUriPrefix$fileName")
            agentType = AgentType.AFW_MC_AGENT
            try {
                inputStream = context.contentResolver.openInputStream(uri)
            } catch (fileNotFoundException: FileNotFoundException) {
                AppLog.logErrorDetail(
                    "[${AppConfiguration::class.java.simpleName}][getInputStreamFromMcAgent]",
                    "File not found in MobiControl agent"
                )
            }
        }

        AppLog.debug("[${AppConfiguration::class.java.simpleName}][getInputStreamFromMcAgent]", "Opened Input Stream")
        return inputStream
    }


    /**
     * Returns an empty string for absent keys; keys imported as true or false are booleans and
     * belong to getStoredBoolean.
     */
    fun getString(key: String): String {
        return configPreferences.getString(key, "") ?: ""
    }

    /**
     * Applies the same parsing and replacement rules as importSettings to the caller's
     * preferences; the given store is cleared and committed before parsing starts.
     */
    @Throws(XmlPullParserException::class, IOException::class)
    fun importSettingsInto(xml: InputStream, sharedPreferences: SharedPreferences): Boolean {
        val oldKeys = sharedPreferences.all.keys
        sharedPreferences.edit().clear().commit()

        val editor = sharedPreferences.edit()
        try {
            val parser = Xml.newPullParser()
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            parser.setInput(xml, null)
            parser.nextTag()
            parser.require(XmlPullParser.START_TAG, null, "settingsManager")
            var tagName: String? = null
            var isOpeningTag = false
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlPullParser.START_TAG -> {
                        tagName = parser.name
                        isOpeningTag = true
                    }
                    XmlPullParser.END_TAG -> isOpeningTag = false
                    XmlPullParser.TEXT -> {
                        if (isOpeningTag) {
                            putConfigValue(tagName, parser.text, editor)
                            oldKeys.remove(tagName)
                        }
                    }
                }
                for (key in oldKeys) {
                    editor.remove(key)
                }
            }
        } catch (xmlPullParserException: XmlPullParserException) {
            AppLog.debugError(
                "[RestrictionManager][importSettings]",
                "importSettings : XmlPullParserException", xmlPullParserException
            )
            return false
        } catch (iOException: IOException) {
            AppLog.debugError(
                "[RestrictionManager][importSettings]",
                "importSettings : IOException", iOException
            )
            return false
        } finally {
            xml.close()
            editor.commit()
        }
        return true
    }

    /**
     * True when either store holds true under the key, and a missing key counts as false in both.
     * For example, accessibility false and config true gives true.
     */
    fun isSettingEnabled(componentKeyName: String): Boolean {
        return accessibilityPreferences.getBoolean(componentKeyName, false) ||
        getStoredBoolean(componentKeyName)
    }

    fun getStoredBoolean(componentKeyName: String): Boolean {
        return configPreferences.getBoolean(componentKeyName, false)
    }

    /**
     * True for MC_AGENT and also for null, that is, before any open method has set agentType.
     */
    fun isMcAgent(): Boolean {
        return !(agentType == AgentType.AFW_MC_AGENT || agentType == AgentType.ELM_MC_AGENT)
    }

    /**
     * True when the config store holds at least one entry of any type.
     */
    fun hasStoredSettings(): Boolean {
        return configPreferences.all.isNotEmpty()
    }

    /**
     * Package signature checks run first; the provider enrollment query runs only when they pass.
     */
    fun isEnrolledWithTrustedAgent(): Boolean{
        return (isAgentPackageTrusted() && isDeviceEnrolled())
    }
}
