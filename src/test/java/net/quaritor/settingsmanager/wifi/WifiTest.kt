package net.quaritor.settingsmanager.wifi

import agentstandin.AgentStandIn
import agentstandin.WifiProvider
import android.app.Dialog
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import net.quaritor.settingsmanager.R
import net.quaritor.settingsmanager.common.customview.CustomTextInputLayout
import net.quaritor.settingsmanager.common.ext.stripQuotes
import net.quaritor.settingsmanager.testing.Dashboard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWifiManager
import wifi.WifiNetwork
import wifi.WifiNetwork.SecurityType.EAP
import wifi.WifiNetwork.SecurityType.OPEN
import wifi.WifiNetwork.SecurityType.PSK
import wifi.WifiNetwork.SecurityType.WEP
import wifi.WifiNetwork.SecurityType.WPA

@RunWith(RobolectricTestRunner::class)
class WifiTest {

    /**
     * A getter rather than a stored value, since fields initialize before setUp runs install,
     * which clears and re-registers the providers for each test.
     */
    private val agent get() = AgentStandIn.provider<WifiProvider>("configureWifi")

    /**
     * Installs with the default type, a trusted signature, granted permissions and the default
     * config; tests that change config do so after this and before open().
     */
    @Before
    fun setUp() = AgentStandIn.install(RuntimeEnvironment.getApplication())

    private fun open() = Dashboard.open<WifiActivity>(Dashboard.start(), "Wi-Fi")

    private fun rows(list: RecyclerView): List<View> {
        // RecyclerView binds rows only during layout, so it is measured and laid out at 1080x4000;
        // only rows laid out within that height are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Each row becomes its visible texts joined by spaces, such as "Home Connected".
     */
    private fun texts(screen: WifiActivity) = rows(screen.findViewById(R.id.rvWifiNetworks)).map(Dashboard::text)

    /**
     * Matches by prefix, so "Home" finds "Home Connected"; first throws if no row matches.
     */
    private fun row(screen: WifiActivity, ssid: String) = rows(screen.findViewById(R.id.rvWifiNetworks)).first { Dashboard.text(it).startsWith(ssid) }

    /**
     * Idles after taking the dialog so work it posted when shown has run before the test reads its
     * controls.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog().also { Dashboard.idle() }

    private fun Dialog.type(id: Int, text: String) = findViewById<CustomTextInputLayout>(id).setText(text)

    private fun Dialog.select(id: Int, position: Int) = findViewById<Spinner>(id).setSelection(position)

    private fun Dialog.okEnabled() = findViewById<View>(R.id.tvOk).isEnabled

    /** Clicks a control that a user can click: an enabled one. */
    private fun Dialog.click(id: Int) {
        val view = findViewById<View>(id)
        // performClick fires the click listener even on a disabled view, so this assertion makes
        // the test fail where a user could not click.
        assertTrue(view.isEnabled)
        view.performClick()
        Dashboard.idle()
    }

    @Test
    fun showsTheAgentsNetworksWithSignalAndSavedCount() {
        // With every level at half, Cafe is expected to show the two-bar icon regardless of its
        // signal strength.
        ShadowWifiManager.setSignalLevelInPercent(0.5f) // Robolectric's level for every RSSI
        val screen = open()
        // The connected network comes first with its status; the others follow in name order.
        assertEquals(listOf("Home Connected", "Cafe", "Campus", "Office"), texts(screen))
        val cafe = row(screen, "Cafe")
        assertEquals(R.drawable.ic_icon_wifi_two_network, shadowOf(cafe.findViewById<ImageView>(R.id.ivSignalLevel).drawable).createdFromResId)
        assertEquals(View.GONE, cafe.findViewById<View>(R.id.iviconStatus).visibility)
        assertEquals(View.VISIBLE, row(screen, "Home").findViewById<View>(R.id.iviconStatus).visibility)
        // The saved count starts at 1 with this agent, and reaches 4 once the add test saves three
        // more.
        assertEquals("1", Dashboard.text(screen.findViewById(R.id.tvSavedNetCount)))
        // Every cursor the providers answered must have been closed by the app.
        assertEquals(0, AgentStandIn.openCursors())
    }

    @Test
    fun switchTurnsWifiOffAndFollowsTheAgent() {
        val screen = open()
        screen.findViewById<View>(R.id.csWifiSwitch).performClick()
        Dashboard.idle()
        assertFalse(agent.enabled)
        // Turning Wi-Fi off replaces the network list with the empty view.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.rlEmptyView).visibility)
        // Wi-Fi turned on elsewhere reaches the screen by the state broadcast.
        screen.contentResolver.query(Uri.parse(AgentStandIn.uri("configureWifi") + "enable_wifi"), null, null, arrayOf("true"), null)?.close()
        Dashboard.idle()
        // All four networks return once the screen hears that Wi-Fi is on.
        assertEquals(4, texts(screen).size)
    }

    @Test
    fun scanShowsNewNetworks() {
        val screen = open()
        // Lab enters the agent's range only after the screen opened, so it appears only if the
        // scan click reads the agent again.
        agent.inRange.add(WifiProvider.Scan("Lab", "[WEP]", -60))
        screen.findViewById<View>(R.id.rlWifiScan).performClick()
        Dashboard.idle()
        assertTrue(texts(screen).contains("Lab"))
        // The rotating progress view is hidden once the scan has finished.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ivRotational_progressbar).visibility)
    }

    @Test
    fun connectsToAnOpenNetworkByATapAndASecuredOneOnlyWithAPassword() {
        val screen = open()
        row(screen, "Cafe").performClick()
        Dashboard.idle()
        // Tapping an open network saves it with code 0, the stored code that readsSecurity... maps
        // to OPEN, and connects without a dialog.
        assertEquals(0, agent.saved["Cafe"]!!.getAsInteger("security_type_key"))
        assertEquals("Cafe", agent.connected)
        assertEquals("Cafe Connected", texts(screen)[0])
        row(screen, "Office").performClick()
        val dialog = dialog()
        assertEquals("Connect to Office", Dashboard.text(dialog.findViewById(R.id.tvAddNetwork)))
        // The password gates OK by length: "1234567" (7 characters) keeps it disabled, while
        // "labpass1" (8) is accepted in the add test.
        assertFalse(dialog.okEnabled())
        dialog.type(R.id.ctiPassword, "1234567")
        assertFalse(dialog.okEnabled())
        dialog.type(R.id.ctiPassword, "officepass")
        dialog.click(R.id.tvOk)
        assertEquals("officepass", agent.saved["Office"]!!.getAsString("password_key"))
        assertEquals("Office", agent.connected)
        assertEquals("Office Connected", texts(screen)[0])
        row(screen, "Campus").performClick()
        val eap = dialog()
        // Spinner position 1 picks an EAP method; even with an identity, a 7-character password
        // still keeps OK disabled.
        eap.select(R.id.spinnerWifiEapMethod, 1)
        eap.type(R.id.ctiWifiEapIdentity, "alice")
        eap.type(R.id.ctiWifiEapPassword, "1234567")
        assertFalse(eap.okEnabled())
        eap.type(R.id.ctiWifiEapPassword, "campuspass")
        eap.click(R.id.tvOk)
        assertEquals("Campus", agent.connected)
    }

    @Test
    fun addsOpenPskAndEapNetworks() {
        val screen = open()
        // Opens the add dialog from the list header, then selects security, types the SSID, runs
        // fill and clicks OK, which must be enabled.
        fun add(ssid: String, security: Int, fill: Dialog.() -> Unit) {
            screen.headerView.findViewById<View>(R.id.ivAddNetwork).performClick()
            dialog().apply { select(R.id.spinnerSec, security); type(R.id.ctiSsid, ssid); fill(); click(R.id.tvOk) }
        }
        // Security spinner positions 0, 2 and 3 give an open network, a password network and an
        // EAP network; Corp is stored with code 6, which maps to EAP.
        add("Guest", 0) {}
        add("Lab", 2) { type(R.id.ctiPassword, "labpass1") }
        add("Corp", 3) {
            select(R.id.spinnerWifiEapMethod, 4)
            select(R.id.spinnerWifiEapPhase2Authentication, 3)
            select(R.id.spinnerWifiEapCaCertificate, 1)
            select(R.id.spinnerWifiEapUserCertificate, 1)
            type(R.id.ctiWifiEapIdentity, "alice")
            type(R.id.ctiWifiEapPassword, "secret")
        }
        assertEquals(0, agent.saved["Guest"]!!.getAsInteger("security_type_key"))
        assertEquals("labpass1", agent.saved["Lab"]!!.getAsString("password_key"))
        val eap = agent.saved["Corp"]!!
        // The EAP spinner positions become stored values: method 4 gives "PEAP", phase 2 position
        // 3 gives "MSCHAPV2", and CA and user certificate position 1 give serial "1001" and issuer
        // "CN=Corp Issuing CA".
        assertEquals(listOf(6, "PEAP", "MSCHAPV2", "1001", "CN=Corp Issuing CA", "alice", "secret"), listOf(
            eap.getAsInteger("security_type_key"), eap.getAsString("network_eap_method_key"),
            eap.getAsString("phase_2_authentication_key"), eap.getAsString("ca_serial_number_key"),
            eap.getAsString("user_issuer_dn_key"), eap.getAsString("network_identity_key"), eap.getAsString("password_key")))
        // Home plus the three added networks makes four saved.
        assertEquals("4", Dashboard.text(screen.findViewById(R.id.tvSavedNetCount)))
    }

    @Test
    fun detailsOfTheConnectedNetworkForgetIt() {
        val screen = open()
        row(screen, "Home").performClick()
        val dialog = dialog()
        // Tapping the connected network shows its details, and its Forget button carries the tvOk
        // id.
        assertEquals("Home Security WPA/WPA2 PSK Cancel Forget", Dashboard.text(dialog.window!!.decorView))
        dialog.click(R.id.tvOk)
        assertFalse(agent.saved.containsKey("Home"))
        // Once Home is forgotten it loses its Connected status and takes its place in name order.
        assertEquals(listOf("Cafe", "Campus", "Home", "Office"), texts(screen))
    }

    @Test
    fun modifiesASavedNetworkFromItsMenu() {
        val screen = open()
        // A long click on a saved network opens a menu rather than the details dialog.
        row(screen, "Home").performLongClick()
        val menu = dialog()
        assertEquals("Home Modify network Forget", Dashboard.text(menu.window!!.decorView))
        menu.click(R.id.tvModify)
        val dialog = dialog()
        dialog.type(R.id.ctiPassword, "1234567")
        assertFalse(dialog.okEnabled())
        dialog.type(R.id.ctiPassword, "")
        // When modifying, an empty password enables OK while a 7-character one does not.
        assertTrue(dialog.okEnabled())
        dialog.type(R.id.ctiPassword, "newhome12")
        dialog.click(R.id.tvOk)
        assertEquals("newhome12", agent.saved["Home"]!!.getAsString("password_key"))
    }

    @Test
    fun controlsFollowTheirConfigKeys() {
        // Set after setUp has installed the defaults and before open() reads them.
        listOf("wifiOnOff", "wifiScan", "wifiAdd", "wifiModify").forEach { AgentStandIn.config[it] = "false" }
        val screen = open()
        assertFalse(screen.findViewById<View>(R.id.csWifiSwitch).isEnabled)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.rlWifiScan).visibility)
        assertEquals(View.GONE, screen.headerView.findViewById<View>(R.id.ivAddNetwork).visibility)
        row(screen, "Home").performLongClick()
        // With wifiModify off, the long-click menu shows only the network's name, with no Modify
        // or Forget entries.
        assertEquals("Home", Dashboard.text(dialog().window!!.decorView))
    }

    @Test
    fun savedNetworksScreenListsAndForgets() {
        // Old is saved but not in range, so it is listed only on the saved-networks screen.
        agent.saved["Old"] = android.content.ContentValues().apply { put("ssid_key", "Old"); put("security_type_key", 0) }
        val screen = open()
        screen.findViewById<View>(R.id.rlSavedNetwork).performClick()
        // The saved screen is built from the intent the main screen started, since Dashboard.open
        // only handles launcher rows.
        val saved = Dashboard.launch<WifiNetworkSavedActivity>(shadowOf(screen).nextStartedActivity)
        val list = saved.findViewById<RecyclerView>(R.id.rvWifiNetworkList)
        assertEquals(listOf("Home Saved", "Old Saved"), rows(list).map(Dashboard::text))
        rows(list)[0].performClick()
        dialog().click(R.id.tvOk)
        // Forgetting Home, the connected network, also clears the agent's connection.
        assertEquals(null, agent.connected)
        // The list drops the forgotten row without being reopened.
        assertEquals(listOf("Old Saved"), rows(list).map(Dashboard::text))
    }

    @Test
    fun readsSecurityFromScanCapabilitiesAndStoredCodes() {
        fun scan(capabilities: String) = WifiNetwork().apply { setSecurityFromCapabilities(capabilities, true) }.securityType
        fun stored(code: String) = WifiNetwork().apply { setSecurityFromCapabilities(code, false) }.securityType
        // Scan capabilities are matched as text, so "[WPA-?]" gives WPA and "[ESS]" alone gives
        // OPEN.
        assertEquals(listOf(PSK, EAP, WEP, WPA, OPEN), listOf("[WPA2-PSK-CCMP][ESS]", "[WPA2-EAP-CCMP]", "[WEP]", "[WPA-?]", "[ESS]").map(::scan))
        // Stored numeric codes map 0, 1, 2 and 6 to OPEN, WEP, PSK and EAP, and the unknown "9"
        // falls back to OPEN.
        assertEquals(listOf(OPEN, WEP, PSK, EAP, OPEN), listOf("0", "1", "2", "6", "9").map(::stored))
    }

    @Test
    fun stripsQuotesFromSsids() {
        // stripQuotes drops only a surrounding pair of quotes, so a quote inside, as in a"b,
        // stays.
        assertEquals(listOf("Home", "a\"b", "Home"), listOf("\"Home\"", "a\"b", "Home").map { it.stripQuotes() })
        // The ssid setter gives "Home" from a value that also has a quote inside, unlike
        // stripQuotes above.
        assertEquals("Home", WifiNetwork().apply { ssid = "\"Ho\"me\"" }.ssid)
    }
}
