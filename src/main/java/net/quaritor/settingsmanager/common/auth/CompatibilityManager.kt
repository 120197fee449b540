/*
 * Reports, as a CompatibilityStatus, whether the device's settings providers and installed app
 * version support particular operations. Most checks probe a content provider by inserting empty
 * ContentValues at a URI that comes from a helper or from AppConfiguration. The outcome maps as
 * follows: success gives COMPATIBLE, IllegalArgumentException gives NON_COMPATIBLE,
 * SecurityException gives PERMISSION_DENIAL, and any other exception leaves NONE. Feature checks
 * instead hand a minimum version string to RawResourceReader. The class is a singleton tied to the
 * application context, and each call stands alone with no required order.
 */
package net.quaritor.settingsmanager.common.auth

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import app.datetime.DateTimeManager
import app.settings.AppConfiguration
import app.settings.locale.DeviceLocaleManager
import app.settings.mobile.MobileDataManager
import accessibility.AccessibilitySettingsProvider
import dagger.hilt.android.qualifiers.ApplicationContext as AppContext
import javax.inject.Inject
import javax.inject.Singleton
import net.quaritor.settingsmanager.common.utill.AppLog
import net.quaritor.settingsmanager.common.utill.RawResourceReader

@Singleton
class CompatibilityManager @Inject constructor(
    @AppContext val context: Context,
    private val dateTimeManager: DateTimeManager,
    private val localeManager: DeviceLocaleManager,
    private val mobileDataManager: MobileDataManager,
    private val utility: RawResourceReader,
    private val accessibilityManager: AccessibilitySettingsProvider
) {
    /**
     * NONE is also what a probe returns when it throws something other than
     * IllegalArgumentException or SecurityException.
     */
    enum class CompatibilityStatus {
        NONE, NON_COMPATIBLE, COMPATIBLE, PERMISSION_DENIAL
    }

    /**
     * Each feature maps to one version string in checkFeatureCompatibility, and that when
     * expression must be exhaustive, so a new constant here will not compile until it gets a
     * branch there.
     */
    enum class SMFeature {
        TIME_SYNC,
        DEVICE_SECURITY_PIN_PASSWORD
    }

    private val tag = "SettingsManager"
    /**
     * These prefixes only label log lines. The sound, accessibility, APN and mobile data checks
     * all share initErrorPrefix, so their log entries differ only in the exception text.
     */
    private val initErrorPrefix = "[MCAgentCompatibilityManager][initializeMobControlCompatibilityStatus] exception: "
    private val timeZoneErrorPrefix =
        "[MCAgentCompatibilityManager][initializeMobControlCompatibilityStatusForTimeZone] exception: "
    private val deviceSecurityErrorPrefix =
        "[MCAgentCompatibilityManager][initializeMobControlCompatibilityStatusForDeviceSecurity] exception: "
    private val localeErrorPrefix =
        "[MCAgentCompatibilityManager][initializeMobControlCompatibilityStatusForDeviceLocale] exception: "

    /**
     * Read once from the application context at construction and reused by every probe.
     */
    private val contentResolver: ContentResolver = context.contentResolver
    private var cachedValue: String? = null

    fun checkFeatureCompatibility(sMFeature: SMFeature): CompatibilityStatus {
        return when (sMFeature) {
            // TIME_SYNC, for example, is checked against "15.2.0"; the comparison itself is done
            // in RawResourceReader.
            SMFeature.TIME_SYNC -> utility.checkVersionCompatibility(context, version15_2_0)
            SMFeature.DEVICE_SECURITY_PIN_PASSWORD -> utility.checkVersionCompatibility(context, version15_2_2)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    fun checkLocaleCompatibility(): CompatibilityStatus {

        // Starts at NONE and is overwritten only by success or by one of the two specific catches.
        var compatibilityStatus = CompatibilityStatus.NONE

        try {
            val uri = Uri.parse(localeManager.getLocaleProviderUri())
            // This is a real insert of an empty row into the provider, and the returned Uri is
            // ignored; getting through the call without an exception is what counts as support.
            contentResolver.insert(uri, ContentValues())
            compatibilityStatus = CompatibilityStatus.COMPATIBLE
        } catch (nscE: IllegalArgumentException) {
            compatibilityStatus = CompatibilityStatus.NON_COMPATIBLE
            AppLog.debug(tag, localeErrorPrefix + nscE)
        } catch (nscE: SecurityException) {
            compatibilityStatus = CompatibilityStatus.PERMISSION_DENIAL
            AppLog.debug(tag, localeErrorPrefix + nscE)
        } catch (e: Exception) {
            AppLog.debug(tag, localeErrorPrefix + e)
        }

        return compatibilityStatus
    }

    /**
     * This method is responsible for initializing the Compatibility Status by checking
     * Time zone compatibility for the provided URI.
     */
    @Suppress("TooGenericExceptionCaught")
    fun checkTimeZoneCompatibility(): CompatibilityStatus {

        var compatibilityStatus = CompatibilityStatus.NONE

        try {
            // The segment is appended directly with no separator added, so the base URI from
            // getBaseUri has to supply any trailing separator itself.
            val uri = Uri.parse(dateTimeManager.getBaseUri() + "timezone_id")
            contentResolver.insert(uri, ContentValues())
            compatibilityStatus = CompatibilityStatus.COMPATIBLE
        } catch (nscE: IllegalArgumentException) {
            compatibilityStatus = CompatibilityStatus.NON_COMPATIBLE
            AppLog.debug(tag, timeZoneErrorPrefix + nscE)
        } catch (nscE: SecurityException) {
            compatibilityStatus = CompatibilityStatus.PERMISSION_DENIAL
            AppLog.debug(tag, timeZoneErrorPrefix + nscE)
        } catch (e: Exception) {
            AppLog.debug(tag, timeZoneErrorPrefix + e)
        }

        return compatibilityStatus
    }

    /**
     * This method is responsible for initializing the Compatibility Status by checking
     * Sound configuration compatibility for the provided URI.
     */
    @Suppress("TooGenericExceptionCaught")
    fun checkSoundConfigCompatibility(): CompatibilityStatus {

        var compatibilityStatus = CompatibilityStatus.NONE

        try {
            // As with the time zone probe, the prefix from AppConfiguration must supply any
            // separator before "sound_configuration".
            val uri = Uri.parse(AppConfiguration.getConfigureSoundPrefix() + "sound_configuration")
            contentResolver.insert(uri, ContentValues())
            compatibilityStatus = CompatibilityStatus.COMPATIBLE
        } catch (nscE: IllegalArgumentException) {
            compatibilityStatus = CompatibilityStatus.NON_COMPATIBLE
            AppLog.debug(tag, initErrorPrefix + nscE)
        } catch (nscE: SecurityException) {
            compatibilityStatus = CompatibilityStatus.PERMISSION_DENIAL
            AppLog.debug(tag, initErrorPrefix + nscE)
        } catch (e: Exception) {
            AppLog.debug(tag, initErrorPrefix + e)
        }

        return compatibilityStatus
    }

    /**
     * This method is responsible for initializing the Compatibility Status by checking
     * accessibility compatibility for the provided URI.
     */
    @Suppress("TooGenericExceptionCaught")
    fun checkAccessibilityCompatibility(): CompatibilityStatus {
        var compatibilityStatus = CompatibilityStatus.NONE

        try {
            // The base URI is used as given, with no path segment appended, so the probe targets
            // whatever path the provider exposes at that URI.
            val uri = Uri.parse(accessibilityManager.baseUri)
            contentResolver.insert(uri, ContentValues())
            compatibilityStatus = CompatibilityStatus.COMPATIBLE
        } catch (nscE: IllegalArgumentException) {
            compatibilityStatus = CompatibilityStatus.NON_COMPATIBLE
            AppLog.debug(tag, initErrorPrefix + nscE)
        } catch (nscE: SecurityException) {
            compatibilityStatus = CompatibilityStatus.PERMISSION_DENIAL
            AppLog.debug(tag, initErrorPrefix + nscE)
        } catch (e: Exception) {
            AppLog.debug(tag, initErrorPrefix + e)
        }

        return compatibilityStatus
    }

    /**
     * This method is responsible for initializing the Compatibility Status by checking
     * apn compatibility for the provided URI.
     */

    @Suppress("TooGenericExceptionCaught")
    fun checkApnCompatibility(): CompatibilityStatus {
        var compatibilityStatus = CompatibilityStatus.NONE

        try {
            // Same pattern, using the APN prefix and the "apn_list" segment: a missing provider
            // gives NON_COMPATIBLE and a denied permission gives PERMISSION_DENIAL.
            val uri = Uri.parse(AppConfiguration.getConfigureApnPrefix() + "apn_list")
            contentResolver.insert(uri, ContentValues())
            compatibilityStatus = CompatibilityStatus.COMPATIBLE
        } catch (nscE: IllegalArgumentException) {
            compatibilityStatus = CompatibilityStatus.NON_COMPATIBLE
            AppLog.debug(tag, initErrorPrefix + nscE)
        } catch (nscE: SecurityException) {
            compatibilityStatus = CompatibilityStatus.PERMISSION_DENIAL
            AppLog.debug(tag, initErrorPrefix + nscE)
        } catch (e: Exception) {
            AppLog.debug(tag, initErrorPrefix + e)
        }

        return compatibilityStatus
    }

    /**
     * This method is responsible for initializing the Compatibility Status by checking
     * mobile data compatibility for the provided URI.
     */

    @Suppress("TooGenericExceptionCaught")
    fun checkMobileDataCompatibility(): CompatibilityStatus {
        var compatibilityStatus = CompatibilityStatus.NONE

        try {
            // Uses the complete URI from MobileDataManager, so the choice of target is left
            // entirely to that helper.
            val uri = Uri.parse(mobileDataManager.getProviderUri())
            contentResolver.insert(uri, ContentValues())
            compatibilityStatus = CompatibilityStatus.COMPATIBLE
        } catch (nscE: IllegalArgumentException) {
            compatibilityStatus = CompatibilityStatus.NON_COMPATIBLE
            AppLog.debug(tag, initErrorPrefix + nscE)
        } catch (nscE: SecurityException) {
            compatibilityStatus = CompatibilityStatus.PERMISSION_DENIAL
            AppLog.debug(tag, initErrorPrefix + nscE)
        } catch (e: Exception) {
            AppLog.debug(tag, initErrorPrefix + e)
        }
        return compatibilityStatus
    }

    /**
     * Version strings passed to RawResourceReader for comparison; within this class only 15.2.0
     * and 15.2.2 are referenced.
     */
    companion object {
        val version14_4_7 = "14.4.7"
        val version15_0_1 = "15.0.1"
        val version15_2_0 = "15.2.0"
        val version15_2_2 = "15.2.2"
        val version15_3_1 = "15.3.1"
        val version2024_1_5 = "2024.1.5"
        val version2025_0_3 = "2025.0.3"
        val version2025_0_4 = "2025.0.4"
        val version2025_1_0 = "2025.1.0"
    }
}
