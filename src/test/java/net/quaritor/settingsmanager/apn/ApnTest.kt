/*
 * Robolectric tests of the APN screens against the provider that AgentStandIn registers as
 * "configureApn". They cover the list with its preferred APN, deletion and managed APNs, adding
 * and modifying through AddApnsActivity, field validation, a refused save, and an MNC list that
 * follows the chosen MCC. Tests act through views and then read the provider's apns, preferred and
 * managed state directly. The screen reloads on a coroutine, so each step that changes data is
 * followed by settle, and taps wait out a row's tap guard.
 */
package net.quaritor.settingsmanager.apn

import agentstandin.AgentStandIn
import agentstandin.ApnProvider
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.RadioButton
import android.widget.Spinner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import databinding.ActivityAddApnsBinding
import kotlinx.coroutines.Job
import net.quaritor.settingsmanager.R
import net.quaritor.settingsmanager.common.customview.CustomTextInputLayout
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import settings.apn.ApnType
import settings.apn.AuthType
import settings.apn.MccApnData
import settings.apn.MncApnData
import settings.apn.MvnoType

@RunWith(RobolectricTestRunner::class)
class ApnTest {

    private lateinit var agent: ApnProvider

    @Before
    fun setUp() {
        // Installed before each test and the provider fetched after it, so tests read the same
        // state the screen works on.
        AgentStandIn.install(RuntimeEnvironment.getApplication())
        agent = AgentStandIn.provider("configureApn")
    }

    /**
     * Settled straight after opening, so the first reload has filled the list before any
     * assertion.
     */
    private fun open(): ApnActivity = Dashboard.open<ApnActivity>(Dashboard.start(), "Access Point Name").also { settle(it) }

    /** Waits for the screen's delayed reloads (500 ms on Dispatchers.IO, then the main thread). */
    private fun settle(screen: ApnActivity) {
        // The scope's Job; each running reload is one of its children.
        val job = screen.lifecycleScope.coroutineContext[Job]!!
        // Up to 300 rounds of idling the main looper and sleeping 10 ms, about 3 s; a 500 ms
        // reload ends after roughly 50 rounds.
        repeat(300) { Dashboard.idle(); if (job.children.none()) return; Thread.sleep(10) }
        throw AssertionError("reload timed out")
    }

    /** The list's rows by display name. */
    private fun rows(screen: ApnActivity): Map<String, View> {
        val list = screen.findViewById<RecyclerView>(R.id.rvApnList)
        // RecyclerView only creates row views once measured and laid out; 1080 by 2000 px gives
        // every row room.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        // Keyed by each row's first text, so two rows with one display name would collapse into
        // one entry.
        return (0 until list.childCount).map { list.getChildAt(it) }.associateBy { Dashboard.texts(it).first() }
    }

    /** Taps a row's view; a row ignores taps within 300 ms of the last one or its creation. */
    private fun tap(screen: ApnActivity, name: String, id: Int) {
        // 310 ms clears the 300 ms guard since the previous tap or the row's creation.
        Thread.sleep(310)
        rows(screen).getValue(name).findViewById<View>(id).performClick()
    }

    private fun checked(screen: ApnActivity) =
        rows(screen).filterValues { it.findViewById<RadioButton>(R.id.rbApn).isChecked }.keys

    private fun addScreen(screen: ApnActivity): AddApnsActivity {
        screen.supportActionBar!!.customView.findViewById<View>(R.id.ivAddNetwork).performClick()
        // The add button starts AddApnsActivity by intent, and Dashboard.launch builds it from
        // that recorded intent.
        return Dashboard.launch(shadowOf(screen).nextStartedActivity)
    }

    private fun Spinner.pick(match: (Any) -> Boolean) {
        // Selects the first matching item; first throws NoSuchElementException when nothing
        // matches.
        setSelection((0 until adapter.count).first { match(adapter.getItem(it)) })
        // Idles so selection listeners run, such as the MNC list reloading for a new MCC.
        Dashboard.idle()
    }

    private fun ActivityAddApnsBinding.fill(name: String, apn: String, mcc: String, mnc: String) {
        displayNameLayout.setText(name)
        accessPointNameLayout.setText(apn)
        mccSpinner.pick { (it as MccApnData).mcc == mcc }
        mncSpinner.pick { (it as MncApnData).mnc == mnc }
    }

    private fun binding(add: AddApnsActivity) = ActivityAddApnsBinding.bind(add.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

    @Test
    fun listsApnsWithThePreferredOneAndSetsAnotherPreferred() {
        val screen = open()
        assertEquals(setOf("Carrier Internet", "Carrier MMS"), rows(screen).keys)
        assertEquals(setOf("Carrier Internet"), checked(screen))

        tap(screen, "Carrier MMS", R.id.rbApn)
        settle(screen)
        // The preferred id moves to the last APN in the provider, the MMS entry picked in the
        // list.
        assertEquals(agent.apns.keys.last(), agent.preferred)
        assertEquals(setOf("Carrier MMS"), checked(screen))
        // Every cursor the screen opened has been closed.
        assertEquals(0, AgentStandIn.openCursors())
    }

    @Test
    fun deletesAnApnButOffersNoDeletionOfAManagedOne() {
        agent.managed += agent.add("Corporate", "corp", "302", "610")
        val screen = open()
        // performLongClick returns false: a managed row consumes no long press, so no delete menu
        // opens.
        assertFalse(rows(screen).getValue("Corporate").findViewById<View>(R.id.foreground).performLongClick())
        tap(screen, "Corporate", R.id.foreground)
        assertEquals(screen.getString(R.string.apn_cant_be_modified), ShadowToast.getTextOfLatestToast())

        rows(screen).getValue("Carrier MMS").findViewById<View>(R.id.foreground).performLongClick()
        // Delete in the row menu, then tvOk in the confirmation dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvApnDelete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOk).performClick()
        settle(screen)
        assertEquals(listOf("Carrier Internet", "Corporate"), agent.apns.values.map { it["col_displayName"] })
        assertEquals(setOf("Carrier Internet", "Corporate"), rows(screen).keys)
    }

    @Test
    fun addsAnApnChosenFromTheListsAndShowsIt() {
        val screen = open()
        val add = addScreen(screen)
        binding(add).apply {
            fill("Work", "work.apn", "302", "610")
            apnTypeSpinner.pick { it == ApnType.INTERNET_MMS }
            authenticationTypeSpinner.pick { it == AuthType.CHAP }
            mvnoTypeSpinner.pick { it == MvnoType.SPN }
            mvnoValueLayout.setText("Work SPN")
            saveButton.performClick()
        }
        assertTrue(add.isFinishing)
        val created = agent.apns.values.last()
        // Enum choices are stored as the codes listed: INTERNET_MMS as "3", CHAP as the integer 2,
        // SPN as "0".
        assertEquals(listOf("Work", "work.apn", "302", "610", "3", 2, "0", "Work SPN"), listOf("col_displayName", "col_apnName",
            "col_mcc", "col_mnc", "col_apnType", "col_authType", "col_mvnoType", "col_mvnoMatchedData").map { created[it] })

        // Resuming the list screen reloads it, which picks up the new APN once settled.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen)
        settle(screen)
        assertEquals(setOf("Carrier Internet", "Carrier MMS", "Work"), rows(screen).keys)
    }

    @Test
    fun savingWithoutARequiredFieldOrAgainstARefusalKeepsTheScreen() {
        val add = addScreen(open())
        val form = binding(add)
        // Blank display name and the blank first MNC entry, which mncs shows as "", together with
        // a valid MCC.
        form.fill("", "work.apn", "302", "")
        form.saveButton.performClick()
        assertFalse(add.isFinishing)
        assertEquals(add.getString(R.string.apn_field_required), form.displayNameLayout.findViewById<TextView>(R.id.tvError).text.toString())
        assertEquals(add.getString(R.string.apn_field_required), form.mncLabel.error)
        assertNull(form.mccLabel.error)
        // Still the two initial APNs: nothing was stored.
        assertEquals(2, agent.apns.size)

        form.fill("Work", "work.apn", "302", "610")
        // The refusal is keyed by provider name and makes the next save fail.
        AgentStandIn.refusals["configureApn"] = IllegalArgumentException("refused")
        form.saveButton.performClick()
        assertFalse(add.isFinishing)
        assertEquals(add.getString(R.string.apn_not_saved), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun mncListFollowsTheMccAndModifyShowsTheStoredChoices() {
        val id = agent.add("Work", "work.apn", "208", "10")
        // Stored codes that the modify screen must map back to INTERNET_MMS, CHAP and IMSI.
        agent.apns.getValue(id).putAll(mapOf("col_apnType" to "3", "col_authType" to 2, "col_mvnoType" to "1"))
        val screen = open()
        tap(screen, "Work", R.id.foreground)
        val modify = Dashboard.launch<AddApnsActivity>(shadowOf(screen).nextStartedActivity)
        val form = binding(modify)
        fun mncs() = (0 until form.mncSpinner.adapter.count).map { (form.mncSpinner.adapter.getItem(it) as MncApnData).mnc }
        assertEquals(listOf("", "01", "10", "20"), mncs())
        assertEquals(listOf<Any>("10", ApnType.INTERNET_MMS, AuthType.CHAP, MvnoType.IMSI), listOf(
            (form.mncSpinner.selectedItem as MncApnData).mnc, form.apnTypeSpinner.selectedItem,
            form.authenticationTypeSpinner.selectedItem, form.mvnoTypeSpinner.selectedItem))

        form.mccSpinner.pick { (it as MccApnData).mcc == "302" }
        assertEquals(listOf("", "220", "610", "720"), mncs())
        // Changing the MCC resets the MNC to the blank entry rather than keeping 10.
        assertEquals(0, form.mncSpinner.selectedItemPosition)
        form.mncSpinner.pick { (it as MncApnData).mnc == "720" }
        form.saveButton.performClick()
        // Modify updates the row in place: there are still three APNs, and the same id now holds
        // MNC 720.
        assertEquals(3, agent.apns.size)
        assertEquals("720", agent.apns.getValue(id)["col_mnc"])
    }
}
