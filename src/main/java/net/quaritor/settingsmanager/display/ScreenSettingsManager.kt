/*
 * Reads screen settings from Settings.System and writes them by inserting ContentValues into a
 * content provider. The provider URI is a base chosen from the current agent type plus a key, so
 * each write goes to a different path. The list of timeout choices is loaded once, at
 * construction, from the reader DeviceSettingsSelector picks. Write failures are logged and never
 * passed to the caller.
 */
package net.quaritor.settingsmanager.display

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.Settings
import android.view.WindowManager
import dagger.hilt.android.qualifiers.ApplicationContext
import app.settings.AppConfiguration
import javax.inject.Inject
import javax.inject.Singleton
import net.quaritor.settingsmanager.common.utill.AppLog
import net.quaritor.settingsmanager.common.utill.LayoutUtils

/**
 * Manager for retrieving & updating screen settings
 * using Content Providers
 */
@Singleton
class ScreenSettingsManager @Inject constructor(
    @ApplicationContext private val context: Context,
    deviceSettingsSelector: DeviceSettingsSelector
) {

    /**
     * Used by the read methods and by the brightness write; other writes fetch the same resolver
     * from context again.
     */
    val contentResolver: ContentResolver = context.contentResolver

    /**
     * Display labels for the timeout choices; setScreenTimeout indexes timeOutValues by the chosen
     * position.
     */
    val timeOutEntries: List<String>
    val timeOutValues: List<String>

    init {
        // The reader is picked once for this device; as a singleton the manager keeps these lists
        // for the whole app.
        val timeoutsReader = deviceSettingsSelector.createSettingsReader(context)
        timeOutEntries = timeoutsReader.getLabels()
        timeOutValues = timeoutsReader.getValues()
    }

    fun isScreenRotationOn(): Boolean {
        var screenRotation = false
        try {
            // ACCELEROMETER_ROTATION holds 1 when auto rotation is on; any other value counts as
            // off.
            val rotation = Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION)
            if (rotation == 1)
                screenRotation = true
        } catch (e: Settings.SettingNotFoundException) {
            AppLog.debugError("[ScreenManager][isScreenRotationOn]", "isScreenRotationOn : Setting not found", e)
        }

        return screenRotation
    }

    fun setAutoBrightnessOn(autoBrightnessValue: Boolean) {
        // Example: with the default agent type this builds BASE_URI followed by auto_brightness.
        val url = Uri.parse(baseUri() + AUTO_BRIGHTNESS_KEY)
        val autoBrightnessValues = ContentValues()
        autoBrightnessValues.put(AUTO_BRIGHTNESS_KEY, autoBrightnessValue)
        val contentResolver = context.contentResolver
        try {
            // insert is the only write path; any exception is logged, so the caller never learns
            // the write failed.
            contentResolver.insert(url, autoBrightnessValues)
        } catch (e: Exception) {
            AppLog.logErrorDetail("[ScreenManager][setAutoBrightnessOn]", "add auto brightness on/off : " + e.message)
        }
    }

    fun setScreenBrightnessValue(brightNess: Int) {
        val url = Uri.parse(baseUri() + SCREEN_BRIGHTNESS_KEY)
        val screenBrightnessValues = ContentValues()
        // Expects the 0 to 255 value that ScreenBrightnessController computes.
        screenBrightnessValues.put(SCREEN_BRIGHTNESS_KEY, brightNess)
        try {
            contentResolver.insert(url, screenBrightnessValues)
        } catch (e: Exception) {
            AppLog.logErrorDetail("[ScreenManager][setScreenBrightnessValue]", "set screen brightness value : " + e.message)
        }
    }

    fun setScreenRotation(screenRotation: Boolean) {
        val isGalaxyDevice = LayoutUtils.isGalaxyDevice(context)
        val url = Uri.parse(baseUri() + SCREEN_ROTATION_KEY)
        val screenRotationValues = ContentValues()
        val contentResolver = context.contentResolver
        // On devices LayoutUtils reports as Galaxy, turning rotation off also sends USER_ROTATION
        // with the display's current rotation; other devices send only the on or off flag.
        if (isGalaxyDevice) {
            if (screenRotation) {
                screenRotationValues.put(Settings.System.ACCELEROMETER_ROTATION, true)
            } else {
                val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val display = wm.defaultDisplay
                screenRotationValues.put(Settings.System.ACCELEROMETER_ROTATION, false)
                screenRotationValues.put(Settings.System.USER_ROTATION, display.rotation)
            }
        } else {
            screenRotationValues.put(Settings.System.ACCELEROMETER_ROTATION, screenRotation)
        }
        try {
            contentResolver.insert(url, screenRotationValues)
        } catch (e: Exception) {
            AppLog.logErrorDetail("[ScreenManager][setScreenRotation]", "Exception  : " + e.message)
        }
    }

    fun setScreenTimeout(timeOut: Int) {
        val url = Uri.parse(baseUri() + SCREEN_TIMEOUT_KEY)
        val screenTimeOutValues = ContentValues()
        // timeOut is a position in timeOutValues, not milliseconds; an index out of range throws
        // here, before the try block.
        screenTimeOutValues.put(SCREEN_TIMEOUT_KEY, timeOutValues[timeOut])
        val contentResolver = context.contentResolver
        try {
            contentResolver.insert(url, screenTimeOutValues)
        } catch (e: Exception) {
            AppLog.logErrorDetail("[ScreenManager][setScreenTimeout]", "set screen time out  : " + e.message)
        }
    }

    /**
     * Each agent type reaches a different provider authority; any type other than the two listed
     * uses BASE_URI.
     */
    private fun baseUri(): String {
        return when (AppConfiguration.getCurrentAgentType()) {
            AppConfiguration.AgentType.AFW_MC_AGENT -> {
                AFW_BASE_URI
            }
            AppConfiguration.AgentType.ELM_MC_AGENT -> {
                ELM_BASE_URI
            }
            else -> BASE_URI
        }
    }

    fun getScreenOffTimeout(): String {
        // Reads the platform setting directly, not through the provider that setScreenTimeout
        // writes to.
        return Settings.System.getString(contentResolver, Settings.System.SCREEN_OFF_TIMEOUT)
    }

    /**
     * A missing setting reads as manual.
     */
    fun isAutoBrightnessOn(): Boolean {
        val mode = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL)
        return mode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
    }

    /**
     * The base URIs differ only in the authority part; each key is appended to the base as a path
     * segment.
     */
    companion object {
        const val BASE_URI = "content://net.quaritor.mobicontrol.configureScreen/"
        const val AFW_BASE_URI = "content://net.quaritor.mobicontrol.afw.configureScreen/"
        const val ELM_BASE_URI = "content://net.quaritor.mobicontrol.elm.configureScreen/"
        private const val AUTO_BRIGHTNESS_KEY = "auto_brightness"
        private const val SCREEN_TIMEOUT_KEY = "screen_timeout"
        private const val SCREEN_ROTATION_KEY = "screen_rotation"
        private const val SCREEN_BRIGHTNESS_KEY = "screen_brightness"
    }
}
