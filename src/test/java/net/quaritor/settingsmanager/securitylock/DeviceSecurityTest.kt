/*
 * Tests the Device Security screen, which takes a PIN or password twice and then sets it through
 * the agent. By default it uses the clearPasscode provider, and it uses the ApiService script
 * service when that provider is removed. enter types a value, presses continue and returns the
 * shown error, so each step of the entry and confirm flow can be checked in turn. The last two
 * tests call DeviceSecurityManager and the script binder directly.
 */
package net.quaritor.settingsmanager.securitylock

import agentstandin.AgentStandIn
import agentstandin.ClearPasscodeProvider
import agentstandin.ScriptService
import android.content.ComponentName
import android.os.Binder
import android.os.Parcel
import android.view.View
import android.widget.EditText
import android.widget.TextView
import net.quaritor.mobicontrol.apiservice.ApiService
import net.quaritor.settingsmanager.R
import net.quaritor.settingsmanager.securitylock.data.ApiServiceScriptResult
import net.quaritor.settingsmanager.testing.Dashboard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class DeviceSecurityTest {

    /**
     * Getters, so both read the current application and the provider from the latest install.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val provider get() = AgentStandIn.provider<ClearPasscodeProvider>("clearPasscode")

    @Before
    fun setUp() = AgentStandIn.install(app)

    private fun open() = Dashboard.open<DeviceSecurityActivity>(Dashboard.start(), "Device Security")

    private fun text(screen: DeviceSecurityActivity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    /** Enters [value] and continues; answers the error shown, or null. */
    private fun enter(screen: DeviceSecurityActivity, value: String): String? {
        screen.findViewById<EditText>(R.id.etPassword).setText(value)
        screen.findViewById<View>(R.id.rlContinue).performClick()
        Dashboard.idle()
        // Returns the error text only while that view is shown, so a hidden stale message counts
        // as no error.
        return screen.findViewById<TextView>(R.id.tvPassword_does_not_match).takeIf { it.isShown }?.text?.toString()
    }

    private fun awaitFinished(screen: DeviceSecurityActivity) {
        // Polls for about five seconds, idling the main looper each round, for the screen to
        // finish.
        repeat(500) { Dashboard.idle(); if (screen.isFinishing) return; Thread.sleep(10) }
        throw AssertionError("not finished")
    }

    @Test
    fun setsTheNewPinThroughTheAgent() {
        val screen = open()
        assertEquals("PIN", text(screen, R.id.tvPassword))
        // The first entry passes and switches the description to the confirm prompt; the matching
        // second entry finishes the screen.
        assertNull(enter(screen, "1234"))
        assertEquals(app.getString(R.string.security_confirm_pin), text(screen, R.id.tvDescription))
        assertNull(enter(screen, "1234"))
        awaitFinished(screen)
        assertEquals("1234", provider.passcode)
        assertEquals(app.getString(R.string.security_set), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun refusesAnEmptyShortOrMismatchedPin() {
        val screen = open()
        assertEquals(app.getString(R.string.security_empty), enter(screen, ""))
        // Three digits fail the PIN rule, while four pass.
        assertEquals(app.getString(R.string.security_pin_rule), enter(screen, "123"))
        assertNull(enter(screen, "1234"))
        // A mismatched confirmation resets the prompt to entering a new PIN and sends nothing to
        // the provider.
        assertEquals(app.getString(R.string.security_mismatch), enter(screen, "4321"))
        assertEquals(app.getString(R.string.security_enter_pin), text(screen, R.id.tvDescription))
        assertNull(provider.passcode)
    }

    @Test
    fun setsAPasswordThroughTheScriptServiceWithoutTheProvider() {
        AgentStandIn.config["deviceSecurityType"] = "0"
        shadowOf(app.packageManager).removeProvider(ComponentName(AgentStandIn.PACKAGE, ClearPasscodeProvider::class.java.name))
        val screen = open()
        assertEquals("Password", text(screen, R.id.tvPassword))
        // abcdef fails the password rule, while abc"123 passes.
        assertEquals(app.getString(R.string.security_password_rule), enter(screen, "abcdef"))
        // A quote in the password stays in the one argument the script passes.
        assertNull(enter(screen, "abc\"123"))
        assertNull(enter(screen, "abc\"123"))
        awaitFinished(screen)
        assertEquals("abc\"123", ScriptService.installed.passcode)
        assertNull(provider.passcode)
    }

    @Test
    fun theScriptWaitsForTheServiceThatItBinds() {
        shadowOf(app.packageManager).removeProvider(ComponentName(AgentStandIn.PACKAGE, ClearPasscodeProvider::class.java.name))
        val manager = DeviceSecurityManager(app)
        // resetPassword blocks, so it runs on a worker thread while this loop keeps idling the
        // main looper, where the bind callback it waits for is delivered.
        val reset = Executors.newSingleThreadExecutor().submit<Boolean> { manager.resetPassword("abc123") }
        while (!reset.isDone) { Dashboard.idle(); Thread.sleep(10) }
        assertTrue(reset.get())
        assertEquals("abc123", ScriptService.installed.passcode)
    }

    @Test
    fun scriptRepliesCrossTheBinder() {
        val agent = ScriptService()
        // The plain Binder has no local interface attached, so asInterface returns a proxy and
        // every call is marshalled through Parcels into ScriptService.transact; the is-check
        // confirms the caller holds no direct reference.
        val remote = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int) = agent.transact(code, data, reply, flags)
        }
        val service = ApiService.ApiServiceStub.asInterface(remote)
        assertFalse(service is ScriptService)
        // resetpassword with a PIN returns a success result and stores the PIN, while any other
        // script, here reboot, reports FAILED.
        assertEquals(ApiServiceScriptResult.create("Password reset", "SUCCESS"), service.runScript("resetpassword 1234 -bypass_lock_screen"))
        assertEquals("FAILED", service.runScript("reboot").resultType)
        assertEquals("1234", agent.passcode)
    }
}
