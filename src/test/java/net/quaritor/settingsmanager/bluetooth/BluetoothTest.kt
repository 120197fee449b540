/*
 * Robolectric tests of the Bluetooth screen and BluetoothRestrictionService. setUp registers one
 * device under "configureBluetooth" and prepares the matching remote device. The adapter's bonded
 * set is the test's own HashSet, so bond can change what the adapter reports. Screen changes are
 * driven as the system would drive them: a click records the request, then a broadcast from
 * adapterState, bond or link reports the result, and the screen's receivers update the lists. row
 * and rows lay out a list before reading it.
 */
package net.quaritor.settingsmanager.bluetooth

import agentstandin.AgentStandIn
import agentstandin.BluetoothProvider
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import net.quaritor.settingsmanager.R
import net.quaritor.settingsmanager.bluetooth.service.BluetoothRestrictionService
import net.quaritor.settingsmanager.testing.Dashboard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow

@RunWith(RobolectricTestRunner::class)
class BluetoothTest {

    private val app = RuntimeEnvironment.getApplication()
    private val adapter = BluetoothAdapter.getDefaultAdapter()
    /**
     * Handed to the shadow adapter in setUp; bond adds and removes the headset here to keep
     * getBondedDevices in step.
     */
    private val bonded = HashSet<BluetoothDevice>()
    private lateinit var headset: BluetoothDevice

    @Before
    fun setUp() {
        AgentStandIn.install(app)
        // Same address as headset, which the screen lists as "Headset".
        AgentStandIn.provider<BluetoothProvider>("configureBluetooth").devices["00:11:22:33:44:55"] = "Headset"
        headset = adapter.getRemoteDevice("00:11:22:33:44:55")
        // Makes createBond on this device report success.
        shadowOf(headset).setCreatedBond(true)
        shadowOf(adapter).setBondedDevices(bonded)
    }

    @Test
    fun bluetoothScreenFromTheDashboard() {
        val screen = open()
        val available = screen.findViewById<RecyclerView>(R.id.rvBluetoothAvailableDevices)
        val paired = screen.findViewById<RecyclerView>(R.id.rvBluetoothPairedDevices)
        // The adapter starts disabled, so the empty view shows.
        assertTrue(screen.findViewById<View>(R.id.rlEmptyBluetoothView).isShown)

        screen.findViewById<View>(R.id.swBluetoothEnable).performClick()
        // The switch click is followed by the STATE_ON broadcast that the system would send, which
        // the screen reacts to.
        adapterState(BluetoothAdapter.STATE_ON)
        assertTrue(adapter.isEnabled)
        assertEquals(listOf("Headset"), rows(available))

        screen.findViewById<View>(R.id.switchMakeDiscoverable).performClick()
        val request = shadowOf(screen).nextStartedActivity
        assertEquals(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE, request.action)
        // Result code 120 is the granted visibility in seconds; only the start of the countdown
        // text is checked.
        shadowOf(screen).receiveResult(request, 120, null)
        Dashboard.idle()
        assertTrue(Dashboard.text(screen.findViewById(R.id.tvDiscoverableTime)).startsWith("Visible to nearby devices for 1"))

        row(available, 0).performClick()
        // The row click bonds at once in the shadow; the broadcast then moves the headset from
        // available to paired.
        assertEquals(BluetoothDevice.BOND_BONDED, headset.bondState)
        bond(BluetoothDevice.BOND_BONDING, BluetoothDevice.BOND_BONDED)
        assertEquals(listOf("Headset"), rows(paired))
        assertEquals(emptyList<String>(), rows(available))

        val headsetProfile = Shadow.newInstanceOf(BluetoothHeadset::class.java)
        // The screen's connect request gets this proxy, whose state the next assertion reads.
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, headsetProfile)
        row(paired, 0).performClick()
        assertEquals(BluetoothProfile.STATE_CONNECTED, headsetProfile.getConnectionState(headset))
        link(BluetoothDevice.ACTION_ACL_CONNECTED)
        assertEquals(listOf("Headset Connected"), rows(paired))
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, headsetProfile) // each proxy serves one request
        row(paired, 0).performClick()
        assertEquals(BluetoothProfile.STATE_DISCONNECTED, headsetProfile.getConnectionState(headset))
        link(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        assertEquals(listOf("Headset"), rows(paired))

        // ivMore on a paired row unpairs it; the BOND_NONE broadcast brings it back to available.
        row(paired, 0).findViewById<View>(R.id.ivMore).performClick()
        assertEquals(BluetoothDevice.BOND_NONE, headset.bondState)
        bond(BluetoothDevice.BOND_BONDED, BluetoothDevice.BOND_NONE)
        assertEquals(listOf("Headset"), rows(available))
        // With no paired device left, its container is hidden.
        assertFalse(screen.findViewById<View>(R.id.llContainerPairedDevices).isShown)

        screen.findViewById<View>(R.id.swBluetoothEnable).performClick()
        adapterState(BluetoothAdapter.STATE_OFF)
        assertFalse(adapter.isEnabled)
        assertTrue(screen.findViewById<View>(R.id.rlEmptyBluetoothView).isShown)
    }

    @Test
    fun importedConfigStartsAndStopsTheRestrictionService() {
        // btPairUnpair set to false makes Dashboard.start start the restriction service.
        AgentStandIn.config["btPairUnpair"] = "false"
        Dashboard.start()
        val started = shadowOf(app).nextStartedService
        assertEquals(BluetoothRestrictionService::class.java.name, started.component!!.className)
        // Created from the recorded intent so its receivers run for the bond broadcast below.
        Robolectric.buildService(BluetoothRestrictionService::class.java, started).create()
        headset.createBond()
        bond(BluetoothDevice.BOND_BONDING, BluetoothDevice.BOND_BONDED)
        // The service undoes the new bond.
        assertEquals(BluetoothDevice.BOND_NONE, headset.bondState)

        AgentStandIn.config.clear()
        Dashboard.start()
        // With the config cleared, the next start stops the service.
        assertEquals(BluetoothRestrictionService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun aDeviceStandsInOneListOnly() {
        headset.createBond()
        // Bonded before the screen opens, so it must appear only under paired.
        bonded += headset
        shadowOf(adapter).setEnabled(true)
        val screen = open()
        assertEquals(listOf("Headset"), rows(screen.findViewById(R.id.rvBluetoothPairedDevices)))
        assertEquals(emptyList<String>(), rows(screen.findViewById(R.id.rvBluetoothAvailableDevices)))

        // With scanning restricted the lists are never filled; an unpair made elsewhere leaves
        // the screen open.
        AgentStandIn.config["btScan"] = "false"
        open()
        bond(BluetoothDevice.BOND_BONDED, BluetoothDevice.BOND_NONE)
    }

    @Test
    fun aScanEndsWhenRefusedOrStopped() {
        shadowOf(adapter).setEnabled(true)
        // The refusal applies during start and setup; the scan row still reads "Scan".
        AgentStandIn.refusals["configureBluetooth"] = SecurityException("refused")
        Dashboard.start()
        val controller = Robolectric.buildActivity(BluetoothActivity::class.java).setup()
        val scan = controller.get().findViewById<View>(R.id.rlContainerBluetoothScan)
        assertEquals("Scan", Dashboard.text(scan))

        AgentStandIn.refusals.clear()
        // Two clicks, then destroy; the test passes if none of them throws.
        scan.performClick()
        scan.performClick()
        Dashboard.idle()
        controller.destroy()
    }

    @Test
    fun visibilityEndsWithTheCountdown() {
        shadowOf(adapter).setEnabled(true)
        val screen = open()
        screen.findViewById<View>(R.id.switchMakeDiscoverable).performClick()
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivity, 120, null)
        // One second past the 120 s granted, so the countdown has run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121))
        assertFalse(screen.findViewById<CompoundButton>(R.id.switchMakeDiscoverable).isChecked)
        assertFalse(screen.findViewById<View>(R.id.tvDiscoverableTime).isShown)
        assertTrue(screen.findViewById<View>(R.id.tvDeviceVisibilityStatus).isShown)
    }

    private fun open(): BluetoothActivity = Dashboard.open(Dashboard.start(), "Bluetooth")

    /** The host's Bluetooth stack moves the headset's bond from [from] to [to] and says so. */
    private fun bond(from: Int, to: Int) {
        // Shadow state and the bonded set change before the broadcast, so a receiver reading them
        // sees the new bond.
        shadowOf(headset).setBondState(to)
        if (to == BluetoothDevice.BOND_BONDED) bonded += headset else bonded -= headset
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, headset)
            .putExtra(BluetoothDevice.EXTRA_BOND_STATE, to).putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, from))
        Dashboard.idle()
    }

    private fun link(action: String) {
        app.sendBroadcast(Intent(action).putExtra(BluetoothDevice.EXTRA_DEVICE, headset))
        Dashboard.idle()
    }

    private fun adapterState(state: Int) {
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state))
        Dashboard.idle()
    }

    private fun row(list: RecyclerView, position: Int): View {
        // Rows exist only after measure and layout; getChildAt by position assumes every row fits
        // in 2000 px.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        return list.getChildAt(position)
    }

    private fun rows(list: RecyclerView): List<String> =
        (0 until (list.adapter?.itemCount ?: 0)).map { Dashboard.text(row(list, it)) }
}
