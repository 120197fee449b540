package net.quaritor.settingsmanager.dashboard

import agentstandin.AccessibilityProvider
import agentstandin.AgentStandIn
import android.content.Intent
import android.hardware.camera2.CameraManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.widget.CompoundButton
import android.widget.TextView
import net.quaritor.settingsmanager.R
import net.quaritor.settingsmanager.common.receivers.MCAgentCommandReceiver
import net.quaritor.settingsmanager.testing.Dashboard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

@RunWith(RobolectricTestRunner::class)
class DashboardSwitchesTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Finds the switch inside the row labelled label; the !! makes a missing row fail the test at
     * once.
     */
    private fun switch(home: HomeActivity, label: String) =
        Dashboard.row(home, label)!!.findViewById<CompoundButton>(R.id.switchToggle)

    @Test
    fun flashlightSwitchTurnsTheTorchOnAndOffAndFollowsTheTorch() {
        AgentStandIn.install(app)
        AgentStandIn.config["flashlightOnOff"] = "true"
        val camera = app.getSystemService(CameraManager::class.java)
        // Registers camera 0, the id the torch assertions use, before the dashboard starts.
        shadowOf(camera).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        val home = Dashboard.start()

        switch(home, "Flashlight").performClick()
        Dashboard.idle()
        assertTrue(shadowOf(camera).getTorchMode("0"))

        // Turning the torch off outside the dashboard must uncheck the switch once the resulting
        // callback is idled through.
        camera.setTorchMode("0", false)
        Dashboard.idle()
        assertFalse(switch(home, "Flashlight").isChecked)
    }

    @Test
    fun mobileDataSwitchGoesThroughTheAgentAndFollowsAirplaneMode() {
        AgentStandIn.install(app)
        val home = Dashboard.start()

        switch(home, "Mobile Data").performClick()
        Dashboard.idle()
        // The click leaves mobile_data at 1 in Settings.Global and the switch checked.
        assertEquals(1, Settings.Global.getInt(app.contentResolver, "mobile_data"))
        assertTrue(switch(home, "Mobile Data").isChecked)

        setAirplaneMode(true)
        // With airplane mode on, the switch stays in place but is disabled, and it is enabled
        // again when airplane mode ends.
        assertFalse(switch(home, "Mobile Data").isEnabled)
        setAirplaneMode(false)
        assertTrue(switch(home, "Mobile Data").isEnabled)
    }

    @Test
    fun accessibilityStartsAndStopsThroughTheAgentAsCommanded() {
        AgentStandIn.install(app)
        // Accessibility management starts off in the config, and the SIM is absent because the
        // next test shows the row is hidden while a SIM is ready.
        AgentStandIn.config["manageAccessibilityOnOff"] = "false"
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimState(TelephonyManager.SIM_STATE_ABSENT)
        val home = Dashboard.start()
        val agent = AgentStandIn.provider<AccessibilityProvider>("accessibilitySettings")

        // manage_accessibility with data 1 starts the agent's accessibility and brings the row to
        // full alpha; null data stops it and dims the row to 0.6.
        Dashboard.send(MCAgentCommandReceiver::class.java, command("1"))
        assertTrue(agent.running)
        assertEquals(1f, Dashboard.row(home, "Accessibility")!!.findViewById<TextView>(R.id.tvName).alpha)

        Dashboard.send(MCAgentCommandReceiver::class.java, command(null))
        assertFalse(agent.running)
        assertEquals(0.6f, Dashboard.row(home, "Accessibility")!!.findViewById<TextView>(R.id.tvName).alpha)
    }

    @Test
    fun accessibilityRowStaysHiddenWhileASimIsPresent() {
        AgentStandIn.install(app)
        AgentStandIn.config["manageAccessibilityOnOff"] = "true"
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimState(TelephonyManager.SIM_STATE_READY)
        assertNull(Dashboard.row(Dashboard.start(), "Accessibility"))
    }

    /**
     * Builds the manage_accessibility command; passing null puts a null String extra, which the
     * stop case relies on.
     */
    private fun command(data: String?) = Intent().putExtra("command", "manage_accessibility").putExtra("data", data)

    private fun setAirplaneMode(on: Boolean) {
        Settings.Global.putInt(app.contentResolver, Settings.Global.AIRPLANE_MODE_ON, if (on) 1 else 0)
        // Notifies observers of the airplane-mode URI so the dashboard's observer runs, and idling
        // lets its callback finish before the caller asserts.
        app.contentResolver.notifyChange(Settings.Global.getUriFor(Settings.Global.AIRPLANE_MODE_ON), null)
        Dashboard.idle()
    }
}
