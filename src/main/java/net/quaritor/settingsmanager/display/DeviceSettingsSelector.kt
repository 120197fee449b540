/*
 * Picks which ScreenSettingsReader supplies the screen timeout choices, based on the device
 * manufacturer and model from Build. Two manufacturers get their own readers, a fixed group of
 * devices gets BasicTimeoutOptions, and all others get ExtendedTimeoutOptions. The result depends
 * only on Build values, so every call on a device returns the same kind of reader.
 */
package net.quaritor.settingsmanager.display

import android.content.Context
import android.os.Build
import app.datetime.options.BasicTimeoutOptions
import app.datetime.options.DisabledTimeoutOptions
import app.datetime.options.ExtendedTimeoutOptions
import app.datetime.options.MaxTimeoutOptions
import app.datetime.options.ScreenSettingsReader
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Factory which creates the device specific screen timeOuts reader
 */
@Singleton
class DeviceSettingsSelector @Inject constructor() {

    /**
     * Manufacturer strings are compared ignoring case, while model strings are matched as
     * case-sensitive substrings, so a model name that contains one of the listed codes anywhere
     * also matches.
     */
    private fun isRuggedDevice(manufacturer: String, model: String): Boolean {
        return manufacturer.equals("PANASONIC", ignoreCase = true) ||
                manufacturer.equals("isafe", ignoreCase = true) ||
                manufacturer.equals("RugGear", ignoreCase = true) ||
                manufacturer.equals("IS910.1", ignoreCase = true) ||
                manufacturer.equals("IS520.1", ignoreCase = true) ||
                manufacturer.equals("IS520_1", ignoreCase = true) ||
                manufacturer.equals("RG740B", ignoreCase = true) ||
                manufacturer.equals("RG740A", ignoreCase = true) ||
                manufacturer.equals("Zebra Technologies", ignoreCase = true) ||
                model.contains("SM-T395") ||
                model.contains("SM-T365")
    }


    fun createSettingsReader(context: Context): ScreenSettingsReader {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL

        // Branches are tried in order and the first match wins, so the two manufacturer checks
        // above come before the device group check and the extended default.
        return when {
            manufacturer.equals("LGE", ignoreCase = true) -> MaxTimeoutOptions(context)
            manufacturer.equals("Freescale", ignoreCase = true) -> DisabledTimeoutOptions(context)
            isRuggedDevice(manufacturer, model) -> BasicTimeoutOptions(context)
            else -> ExtendedTimeoutOptions(context)
        }
    }
}
