/*
 * Tests manual SNTP time sync on the Time Zone screen against a local responder, and tests the
 * NtpMessage packet class on hand-built replies. The screen test runs a successful sync through
 * the agent's DateTimeProvider and then a failed one. reply builds a 48-byte NTP header with a
 * chosen mode, stratum and timestamps, so offset and validity are checked without a network.
 */
package net.quaritor.settingsmanager.datetime

import agentstandin.AgentStandIn
import agentstandin.DateTimeProvider
import agentstandin.SntpResponder
import android.view.View
import android.widget.TextView
import net.quaritor.settingsmanager.R
import net.quaritor.settingsmanager.datetime.timesync.NtpMessage
import net.quaritor.settingsmanager.datetime.timezone.TimeZoneActivity
import net.quaritor.settingsmanager.testing.Dashboard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TimeSyncTest {

    /**
     * Stops the responder after every test so the next one starts without it.
     */
    @After
    fun stopServer() = SntpResponder.stop()

    private fun openTimeZone(syncEnabled: String): TimeZoneActivity {
        AgentStandIn.install(RuntimeEnvironment.getApplication())
        AgentStandIn.config["syncWithSntpServer"] = syncEnabled
        return Dashboard.open(Dashboard.start(), "Time Zone")
    }

    @Test
    fun manualSyncReportsSuccessFromTheServerAndFailureWhenItDoesNotAnswer() {
        // With sync disabled in the config, the manual sync row is gone.
        assertEquals(View.GONE, openTimeZone("false").findViewById<View>(R.id.rlManualSync).visibility)

        val screen = openTimeZone("true")
        val row = screen.findViewById<View>(R.id.rlManualSync)
        val label = screen.findViewById<TextView>(R.id.tvManualSync)
        // The responder answers one hour ahead, so the agent's time must land within a minute of
        // now plus that hour.
        SntpResponder.skewMillis = 3_600_000
        SntpResponder.start()
        row.performClick()
        waitFor { label.text == "Time synchronized" }
        val agentTime = AgentStandIn.provider<DateTimeProvider>(DateTimeProvider.NAME).time!!
        assertTrue(Math.abs(agentTime - System.currentTimeMillis() - 3_600_000) < 60_000)

        SntpResponder.stop()
        row.performClick()
        // With the responder stopped, no reply comes; the short sleep and idle show the label
        // still in its syncing state.
        Thread.sleep(300)
        Dashboard.idle()
        assertEquals("Syncing time…", label.text.toString())
        // The monitor waits five minutes for a reply; stopping it ends the wait the same way.
        screen.timeSyncMonitor.stop()
        waitFor { label.text == "Time sync failed" }
    }

    private fun reply(mode: Int = 4, stratum: Int = 2, t1: Double = 0.0, t2: Double = 0.0, t3: Double = 0.0) =
        ByteArray(48).also {
            // Packs version 3 above the three mode bits in the first byte; mode 4 is a server
            // reply and mode 3 a client request.
            it[0] = (3 shl 3 or mode).toByte()
            it[1] = stratum.toByte()
            // Offsets 24, 32 and 40 hold the header's originate, receive and transmit timestamps.
            NtpMessage.writeTimestamp(it, 24, t1)
            NtpMessage.writeTimestamp(it, 32, t2)
            NtpMessage.writeTimestamp(it, 40, t3)
        }

    @Test
    fun offsetComesFromTheFourTimestamps() {
        // NTP seconds of 2025 exceed 2^31: the 32-bit fields must read back unsigned.
        val t1 = 3_950_000_000.25
        val msg = NtpMessage(reply(t1 = t1, t2 = t1 + 10.5, t3 = t1 + 10.75))
        // The expected value is the NTP offset ((t2 - t1) + (t3 - t4)) / 2, with t4 the local
        // receive time: (10.5 + 9.75) / 2 = 10.125.
        msg.setLocalTime(t1 + 1.0)
        assertEquals(10.125, msg.getOffset(), 1e-6)
        // A fresh NtpMessage serialises with mode 3 in its low three bits, which marks a client
        // request.
        assertEquals(3, NtpMessage().toByteArray()[0].toInt() and 7)
    }

    @Test
    fun onlyAServerReplyFromASynchronizedServerIsValid() {
        // Each invalid case changes one field of the valid reply: client mode, stratum 0, stratum
        // 16, or a zero transmit timestamp.
        assertTrue(NtpMessage(reply(t3 = 3.9e9)).isValid)
        assertFalse("client mode", NtpMessage(reply(mode = 3, t3 = 3.9e9)).isValid)
        assertFalse("stratum 0 (kiss-o'-death)", NtpMessage(reply(stratum = 0, t3 = 3.9e9)).isValid)
        assertFalse("stratum 16 (unsynchronized)", NtpMessage(reply(stratum = 16, t3 = 3.9e9)).isValid)
        assertFalse("no transmit time", NtpMessage(reply()).isValid)
    }
}
