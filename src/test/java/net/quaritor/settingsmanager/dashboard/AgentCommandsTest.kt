package net.quaritor.settingsmanager.dashboard

import agentstandin.AgentStandIn
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import net.quaritor.settingsmanager.bluetooth.service.BluetoothRestrictionService
import net.quaritor.settingsmanager.common.receivers.MCAgentCommandReceiver
import net.quaritor.settingsmanager.common.receivers.MCAgentEventReceiver
import net.quaritor.settingsmanager.common.utill.SettingsAction
import net.quaritor.settingsmanager.testing.Dashboard
import net.quaritor.settingsmanager.wifi.WifiActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AgentCommandsTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Sends the import_config command to the command receiver with the file name as data; tests
     * store the XML in AgentStandIn.files under that name before calling this.
     */
    private fun importConfig(file: String) = Dashboard.send(MCAgentCommandReceiver::class.java,
        Intent().putExtra("command", "import_config").putExtra("data", file))

    @Test
    fun importedConfigChangesTheDashboardRowsAndTheRestrictionService() {
        AgentStandIn.install(app)
        val home = Dashboard.start()
        // Robolectric queues started services; taking the start made by the dashboard here means
        // the later nextStartedService check sees only a start caused by the import.
        assertEquals(BluetoothRestrictionService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        AgentStandIn.files["pushed.xml"] = AgentStandIn.configXml(mapOf("displayActivity" to "false", "wifiActivity" to "true"))

        importConfig("pushed.xml")
        // The pause and resume cycle lets the dashboard show the imported config: Time Zone is
        // absent from it and disappears, and Display, set to false, is dimmed to 0.6 alpha.
        Dashboard.controller.pause().resume()
        assertNull(Dashboard.row(home, "Time Zone"))
        assertEquals(0.6f, Dashboard.row(home, "Display")!!.findViewById<android.view.View>(net.quaritor.settingsmanager.R.id.tvName).alpha)
        assertNotNull(shadowOf(app).nextStartedService)

        AgentStandIn.files["empty.xml"] = AgentStandIn.configXml(emptyMap())
        // Importing a config with no entries stops the restriction service that the earlier import
        // started again.
        importConfig("empty.xml")
        assertEquals(BluetoothRestrictionService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun importKeepsOnlyExactBooleansAsBooleans() {
        AgentStandIn.install(app)
        // Only the exact strings true and false become Booleans; TRUE keeps its case and stays a
        // String, as does the server address.
        AgentStandIn.files["types.xml"] = AgentStandIn.configXml(mapOf("a" to "true", "b" to "false", "c" to "TRUE", "sntpServer" to "10.0.0.1"))
        importConfig("types.xml")
        val config = app.getSharedPreferences("config", Context.MODE_PRIVATE).all
        assertEquals(mapOf("a" to true, "b" to false, "c" to "TRUE", "sntpServer" to "10.0.0.1"), config)

        // A document whose root is not the config root is not merged: the preference file ends up
        // empty, so the earlier entries are cleared too.
        AgentStandIn.files["wrong.xml"] = "<otherRoot><a>true</a></otherRoot>"
        importConfig("wrong.xml")
        assertTrue(app.getSharedPreferences("config", Context.MODE_PRIVATE).all.isEmpty())
    }

    @Test
    fun agentWipeNotifiesClosesTheScreensAndStopsTheRestrictionService() {
        AgentStandIn.install(app)
        val home = Dashboard.start()
        Dashboard.send(MCAgentEventReceiver::class.java, Intent().putExtra("eventName", "agent_wipe"))

        // single() fails unless the wipe posted exactly one notification, and its content intent
        // must lead back to HomeActivity.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(HomeActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
        assertTrue(home.isFinishing)
        assertEquals(BluetoothRestrictionService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun externalActionOpensItsScreenOnlyWhenTheAgentIsCompatible() {
        AgentStandIn.install(app)
        val wifi = SettingsAction.ACTION_WIFI.actionName
        assertEquals(WifiActivity::class.java.name, shadowOf(Dashboard.start(Intent(wifi))).nextStartedActivity.component!!.className)

        // Installing again before the second start; the refusal registered for configureSound then
        // stops the same Wi-Fi action from opening anything and leaves a dialog showing.
        AgentStandIn.install(app)
        AgentStandIn.refusals["configureSound"] = IllegalArgumentException("unknown URI")
        assertNull(shadowOf(Dashboard.start(Intent(wifi))).nextStartedActivity)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
