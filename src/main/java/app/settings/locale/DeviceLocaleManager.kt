/*
 * Sets the device language by inserting into a locale content provider whose authority depends on
 * the current agent type. Bluebird devices are handed to BluebirdDeviceLocaleManager with the same
 * resolver and URI. Other devices get a single language_code value. The resolver is read from the
 * application context once, in init, and reused for every call.
 */
package app.settings.locale

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import app.settings.AppConfiguration
import javax.inject.Inject
import net.quaritor.settingsmanager.common.utill.AppLog
import net.quaritor.settingsmanager.common.utill.RawResourceReader

/**
 * Manages Device Locale using `ContentProvider`
 *
 */
class DeviceLocaleManager @Inject constructor(
    @ApplicationContext val context: Context,
    private val bluebirdDeviceLocaleManager: BluebirdDeviceLocaleManager,
    val utility: RawResourceReader
) {
    /**
     * Assigned in init from the application context.
     */
    private val contentResolver: ContentResolver

    /**
     * set device locale using content provider
     *
     * @param language value to set
     * @return true if locale is set successfully, false if uri not found or any other exception occurs
     */
    fun setDeviceLocale(language: String): Boolean {
        val uri = Uri.parse(getLocaleProviderUri())
        try {
            // The Bluebird path builds its own values and does its own error handling, returning
            // false on failure.
            if (utility.isBluebirdDevice()) {
                return bluebirdDeviceLocaleManager.setDeviceLocale(language, contentResolver, getLocaleProviderUri())
            } else {
                val values = ContentValues()
                values.put("language_code", language)
                // True only when the returned Uri's text equals "true" ignoring case; a null
                // result gives "null" and so false.
                return contentResolver.insert(uri, values).toString().toBoolean()
            }
        } catch (exception: Exception) {
            AppLog.logErrorDetail("[DeviceLocaleManager][setDeviceLocale] Exception occurred device language not set to default", ": ${exception.message}")
            return false
        }
    }

    /**
     * @return Device Locale URI according to Agent type
     */
    fun getLocaleProviderUri() = when (AppConfiguration.getCurrentAgentType()) {
        // AFW and ELM agents each have their own authority; every other agent type falls back to
        // the MC URI.
        AppConfiguration.AgentType.AFW_MC_AGENT -> AFW_DEVICE_LOCALE_URI
        AppConfiguration.AgentType.ELM_MC_AGENT -> ELM_DEVICE_LOCALE_URI
        else -> MC_DEVICE_LOCALE_URI
    }

    companion object {
        const val MC_DEVICE_LOCALE_URI = "content://net.quaritor.mobicontrol.configureDeviceLocale/"
        const val AFW_DEVICE_LOCALE_URI = "content://net.quaritor.mobicontrol.afw.configureDeviceLocale/"
        const val ELM_DEVICE_LOCALE_URI = "content://net.quaritor.mobicontrol.elm.configureDeviceLocale/"
    }

    init {
        contentResolver = context.contentResolver
    }
}
