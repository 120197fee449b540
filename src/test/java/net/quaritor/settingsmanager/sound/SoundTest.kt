package net.quaritor.settingsmanager.sound

import agentstandin.AgentStandIn
import android.media.AudioManager
import android.view.KeyEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import net.quaritor.settingsmanager.R
import net.quaritor.settingsmanager.testing.Dashboard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class SoundTest {

    private val app = RuntimeEnvironment.getApplication()
    private val audio = app.getSystemService(AudioManager::class.java)

    /**
     * Starts the launcher, clicks its "Sound" row and builds the screen it started; Dashboard.open
     * fails if that row starts any other activity.
     */
    private fun open() = Dashboard.open<SoundActivity>(Dashboard.start(), "Sound")

    /** Moves the slider from 0 to 4 as the user does; 4 % of 15 is 0.6, which rounds to volume 1. */
    private fun moveToFour(sound: SoundActivity, id: Int) {
        repeat(4) { sound.findViewById<SeekBar>(id).onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)) }
        // Idles the main looper so the screen's posted listener work reaches AudioManager before
        // the test reads the volume.
        Dashboard.idle()
    }

    @Test
    fun eachSliderSetsItsStream() {
        AgentStandIn.install(app)
        // The 4-to-1 rounding in moveToFour holds only with this maximum, so it must be set before
        // the sliders are moved.
        shadowOf(audio).setStreamMaxVolume(15)
        val sound = open()
        val sliders = mapOf(R.id.seekBarMedia to AudioManager.STREAM_MUSIC, R.id.seekBarRingtone to AudioManager.STREAM_RING,
            R.id.seekBarNotifications to AudioManager.STREAM_NOTIFICATION, R.id.seekBarSystem to AudioManager.STREAM_SYSTEM)
        // Each slider writes a separate stream, so every one starts at 0 and ends at 1, whatever
        // order the map is walked in.
        for ((id, stream) in sliders) {
            moveToFour(sound, id)
            assertEquals(1, audio.getStreamVolume(stream))
        }
    }

    @Test
    fun restrictedSliderIsDisabledAndRuggedModelsSetTheAlarm() {
        AgentStandIn.install(app)
        AgentStandIn.config["mediaVolume"] = "false"
        // With this model the screen hides the system row and retitles the notification slider,
        // which then writes STREAM_ALARM instead.
        ShadowBuild.setModel("IS520")
        shadowOf(audio).setStreamMaxVolume(15)
        val sound = open()
        assertFalse(sound.findViewById<SeekBar>(R.id.seekBarMedia).isEnabled)
        assertEquals(View.GONE, sound.findViewById<View>(R.id.lLayoutSystemVolume).visibility)
        assertEquals("Alarm volume", sound.findViewById<TextView>(R.id.tvNotificationTitle).text)
        moveToFour(sound, R.id.seekBarNotifications)
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_ALARM))
        // The notification stream stays at 0, so the slider wrote only the alarm stream, not both.
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION))
    }
}
