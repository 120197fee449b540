/*
 * Tests the Display screen's brightness, auto-brightness, rotation and screen-timeout controls
 * against Settings.System, and the timeout option lists chosen per device model. The first test
 * writes each setting through the controls and reopens the screen from the dashboard to see them
 * read back. It then checks config-driven disabling and that destroying the screen drops its
 * rotation observer. The second test swaps the Build manufacturer and model and reads the last
 * timeout value DeviceSettingsSelector offers.
 */
package net.quaritor.settingsmanager.display

import agentstandin.AgentStandIn
import android.provider.Settings.System
import android.view.KeyEvent
import android.widget.CompoundButton
import android.widget.SeekBar
import android.widget.Spinner
import net.quaritor.settingsmanager.R
import net.quaritor.settingsmanager.testing.Dashboard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class DisplayTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Reads the stored string so the checks see exactly what the screen wrote.
     */
    private fun setting(name: String) = System.getString(app.contentResolver, name)

    private fun open() = Dashboard.open<DisplayActivity>(Dashboard.start(), "Display")

    @Test
    fun displayChangesEachSettingAndShowsItOnReopening() {
        AgentStandIn.install(app)
        // Starts brightness at 178 of 255 so a single key step on the seek bar has a known result.
        System.putString(app.contentResolver, System.SCREEN_BRIGHTNESS, "178")
        var display = open()
        // One DPAD_RIGHT key press moves the bar one step; the rotation switch and the timeout
        // spinner at position 4 change next, and idling lets the writes finish.
        display.findViewById<SeekBar>(R.id.sbBrightness).onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        display.findViewById<CompoundButton>(R.id.switchScreenRotation).performClick()
        display.findViewById<Spinner>(R.id.spinnerScreenTimeout).setSelection(4)
        Dashboard.idle()
        assertEquals("1", setting(System.ACCELEROMETER_ROTATION))
        assertEquals("300000", setting(System.SCREEN_OFF_TIMEOUT))
        // Rotation is 1, timeout is 300000 ms for spinner position 4, and brightness is 181 after
        // the one step up from 178.
        assertEquals("181", setting(System.SCREEN_BRIGHTNESS))
        display.finish()

        // 181 of 255 shows 71 again, and writing 71 back keeps 181
        display = open()
        assertEquals("181", setting(System.SCREEN_BRIGHTNESS))
        assertEquals(71, display.findViewById<SeekBar>(R.id.sbBrightness).progress)
        assertTrue(display.findViewById<CompoundButton>(R.id.switchScreenRotation).isChecked)
        assertEquals(4, display.findViewById<Spinner>(R.id.spinnerScreenTimeout).selectedItemPosition)
        display.findViewById<CompoundButton>(R.id.switchBrightnessAuto).performClick()
        // Turning on auto brightness writes SCREEN_BRIGHTNESS_MODE 1.
        assertEquals("1", setting(System.SCREEN_BRIGHTNESS_MODE))
        display.finish()

        // With screenRotation false in the config, the rotation switch is shown disabled, and auto
        // brightness being on disables the brightness bar.
        AgentStandIn.config["screenRotation"] = "false"
        display = open()
        assertTrue(display.findViewById<CompoundButton>(R.id.switchBrightnessAuto).isChecked)
        assertFalse(display.findViewById<SeekBar>(R.id.sbBrightness).isEnabled)
        assertFalse(display.findViewById<CompoundButton>(R.id.switchScreenRotation).isEnabled)

        // A closed screen no longer observes the rotation setting.
        fun observers() = shadowOf(app.contentResolver).getContentObservers(System.getUriFor(System.ACCELEROMETER_ROTATION)).size
        // Earlier screens were only finished, not destroyed, so their observers stay counted;
        // comparing before and after isolates the one screen built and destroyed here.
        val before = observers()
        Robolectric.buildActivity(DisplayActivity::class.java).setup().destroy()
        assertEquals(before, observers())
    }

    @Test
    fun timeoutOptionsFollowTheDevice() {
        fun lastValues(manufacturer: String, model: String): List<String> {
            ShadowBuild.setManufacturer(manufacturer)
            ShadowBuild.setModel(model)
            return DeviceSettingsSelector().createSettingsReader(app).getValues()
        }
        // Each manufacturer and model pair picks a reader whose last option differs: 2147483647 is
        // Int.MAX_VALUE, and one manufacturer gives 1800000 or 28800000 depending on the model.
        assertEquals("2147483647", lastValues("LGE", "G6").last())
        assertEquals("-1", lastValues("Freescale", "x").last())
        assertEquals("1800000", lastValues("PANASONIC", "FZ").last())
        assertEquals("1800000", lastValues("samsung", "SM-T395").last())
        assertEquals("28800000", lastValues("samsung", "SM-G991").last())
    }
}
