/*
 * Applies a brightness percent in two places: it writes a value from 0 to 255 through
 * ScreenSettingsManager, and it sets the same level as a 0 to 1 fraction on the current Activity
 * window. Its context must be an Activity. release does nothing.
 */
package net.quaritor.settingsmanager.display

import android.app.Activity
import android.content.Context
import brightness.BrightnessSetter
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject

/**
 * Class communicates with the screen
 *
 * @param context activity
 * @param screenManager access to the screen properties through content provider
 */

class ScreenBrightnessController @Inject constructor(
    @ActivityContext private val context: Context,
    private val screenManager: ScreenSettingsManager
) : BrightnessSetter {

    override fun setBrightness(percent: Int) {
        // Float division, because MAX_PERCENT is a Float: 50 gives 0.5, which becomes 127 after
        // scaling by 255 and truncating.
        var normBrightness = percent.div(MAX_PERCENT)
        // Zero is raised to 0.01, so the level never reaches zero: 255 times 0.01 is 2.55, stored
        // as 2.
        if (percent == 0) {
            normBrightness = 0.01f
        }
        screenManager.setScreenBrightnessValue((MAX_BRIGHTNESS * normBrightness).toInt())
        // The cast throws if the injected context is not an Activity.
        val layoutParams = (context as Activity).window.attributes
        layoutParams.screenBrightness = normBrightness
        // The changed attributes only take effect once they are assigned back to the window.
        context.window.attributes = layoutParams
    }

    override fun release() {

    }

    companion object {
        const val MAX_PERCENT = 100.0f
        const val MAX_BRIGHTNESS = 255
    }
}
