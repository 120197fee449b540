/*
 * Checks the start decisions of HomeActivity. A trusted, enrolled agent with granted permissions
 * gets the dashboard, while an untrusted or unenrolled agent, or a denied permission request,
 * sends the user to ErrorActivity with a matching message. assertRefused holds the shared
 * error-path checks: the error screen is started, home is finishing, and the error screen's close
 * button finishes it in turn.
 */
package net.quaritor.settingsmanager.dashboard

import agentstandin.AgentStandIn
import android.content.pm.PackageManager
import android.widget.TextView
import net.quaritor.settingsmanager.R
import net.quaritor.settingsmanager.common.error.ErrorActivity
import net.quaritor.settingsmanager.testing.Dashboard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settings.permission.RuntimePermissionHelper

@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun trustedEnrolledAgentOpensDashboardWithItsConfiguredRows() {
        AgentStandIn.install(app)
        val home = Dashboard.start()

        for (label in listOf("Display", "Sound", "Wi-Fi", "Bluetooth", "Time Zone", "Access Point Name",
                "Device Security", "Flashlight", "Language", "Mobile Data")) {
            assertNotNull(label, Dashboard.row(home, label))
        }
        // With the default config, Flashlight is dimmed to 0.6 alpha while Display stays at full
        // alpha.
        assertEquals(0.6f, Dashboard.row(home, "Flashlight")!!.findViewById<TextView>(R.id.tvName).alpha)
        assertEquals(1f, Dashboard.row(home, "Display")!!.findViewById<TextView>(R.id.tvName).alpha)
        assertEquals("Version 1.0.0", home.findViewById<TextView>(R.id.tvVersionName).text.toString())
        assertNull(shadowOf(home).nextStartedActivity)
        assertEquals(0, AgentStandIn.openCursors())
    }

    @Test
    fun untrustedOrUnenrolledAgentGetsTheErrorScreenWhoseButtonClosesIt() {
        AgentStandIn.install(app, trusted = false)
        assertRefused(Dashboard.start(), R.string.notinstalled)

        AgentStandIn.install(app)
        AgentStandIn.enrolled = false
        assertRefused(Dashboard.start(), R.string.notinstalled)
    }

    @Test
    fun deniedAgentPermissionsShowThePermissionMessage() {
        AgentStandIn.install(app, grantPermissions = false)
        val home = Dashboard.start()
        val requested = shadowOf(home).lastRequestedPermission
        // The request must include the agent's data permission; answering every requested
        // permission as denied then routes to the permission error.
        assertTrue(requested.requestedPermissions.contains("net.quaritor.mobicontrol.permission.GET_DATA_ELM"))

        home.onRequestPermissionsResult(RuntimePermissionHelper.REQUEST_CODE_PERMISSIONS, requested.requestedPermissions,
            IntArray(requested.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertRefused(home, R.string.permission_error_message)
    }

    private fun assertRefused(home: HomeActivity, message: Int) {
        val started = shadowOf(home).nextStartedActivity
        assertEquals(ErrorActivity::class.java.name, started.component!!.className)
        assertTrue(home.isFinishing)
        // Launches ErrorActivity from the very intent home started, so it runs with whatever home
        // put in that intent.
        val error = Dashboard.launch<ErrorActivity>(started)
        assertEquals(app.getString(message), error.findViewById<TextView>(R.id.tvMessage).text.toString())
        error.findViewById<android.view.View>(R.id.btnCloseApp).performClick()
        assertTrue(error.isFinishing)
    }
}
