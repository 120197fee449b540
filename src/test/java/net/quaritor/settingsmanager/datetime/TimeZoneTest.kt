package net.quaritor.settingsmanager.datetime

import agentstandin.AgentStandIn
import agentstandin.DateTimeProvider
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.datetime.model.TimeZoneInfo
import java.util.TimeZone
import net.quaritor.settingsmanager.R
import net.quaritor.settingsmanager.datetime.timezone.CurrentTimeZoneActivity
import net.quaritor.settingsmanager.datetime.timezone.TimeZoneActivity
import net.quaritor.settingsmanager.datetime.timezone.TimeZoneDetailActivity
import net.quaritor.settingsmanager.datetime.timezone.TimeZoneRegionsActivity
import net.quaritor.settingsmanager.datetime.timezone.TimeZoneSubRegionsActivity
import net.quaritor.settingsmanager.datetime.timezone.filters.TimeZoneModelFilter
import net.quaritor.settingsmanager.testing.Dashboard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TimeZoneTest {

    /**
     * TimeZone.setDefault changes the whole JVM, so the zone in effect before the test is put back
     * after it.
     */
    private val savedZone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(savedZone)

    @Test
    fun timeZoneScreenSwitchesAutomaticZoneAndAppliesAChosenZone() {
        AgentStandIn.install(RuntimeEnvironment.getApplication())
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"))
        val screen = Dashboard.open<TimeZoneActivity>(Dashboard.start(), "Time Zone")
        assertEquals("Europe/Paris", screen.findViewById<TextView>(R.id.tvCurrentTimezone).text.toString())
        val agent = AgentStandIn.provider<DateTimeProvider>(DateTimeProvider.NAME)

        // Clicking the automatic switch must reach the agent's DateTimeProvider as automatic =
        // true.
        screen.findViewById<View>(R.id.switchAutomaticTimeZone).performClick()
        assertEquals(true, agent.automatic)

        screen.findViewById<View>(R.id.rlSelectTimezone).performClick()
        val regions = next<TimeZoneRegionsActivity>(screen)
        val header = regions.supportActionBar!!.customView
        header.findViewById<View>(R.id.ivSearch).performClick()
        // The uppercase query still narrows the list to Japan alone; the filtered rows only appear
        // after later idles, hence waitFor.
        header.findViewById<EditText>(R.id.etSearch).setText("JAPA")
        waitFor { rows(regions).map(Dashboard::text) == listOf("Japan") }
        click(regions, "Japan")
        val zones = next<TimeZoneSubRegionsActivity>(regions)
        click(zones, "Tokyo")
        val detail = next<TimeZoneDetailActivity>(zones)
        // Applying on the detail screen hands Asia/Tokyo to the agent, and the Time Zone screen it
        // opens then shows that id.
        detail.findViewById<View>(R.id.btnApply).performClick()
        assertEquals("Asia/Tokyo", agent.zoneId)

        val back = next<TimeZoneActivity>(detail)
        assertEquals("Asia/Tokyo", back.findViewById<TextView>(R.id.tvCurrentTimezone).text.toString())
        back.findViewById<View>(R.id.rlCurrentTimezone).performClick()
        val current = next<CurrentTimeZoneActivity>(back)
        // The current-zone screen names the zone by region and city, Japan/Tokyo, followed by
        // details in parentheses.
        assertTrue(Dashboard.text(current.findViewById(R.id.tvCurrentTimeZone)).startsWith("Japan/Tokyo ("))
    }

    @Test
    fun zoneFilterMatchesCityOrShortNameAndReportsNoMatch() {
        // Two zones with their short names give the filter both a city part and a standard name to
        // match.
        val zones = listOf("America/New_York" to "EST", "Asia/Tokyo" to "JST").map { (id, short) ->
            TimeZoneInfo().apply { zoneId = id; standardName = short }
        }
        var shown: List<String>? = null
        val filter = TimeZoneModelFilter(zones, object : TimeZoneModelFilter.ModelFilterListener {
            override fun onFiltered(filteredList: List<TimeZoneInfo>) {
                shown = filteredList.map { it.zoneId!! }
            }
        })
        // Cases traced: york matches the city of America/New_York regardless of case, jst matches
        // the short name of Asia/Tokyo, asia matches nothing, and an empty query returns every
        // zone in order.
        for ((text, expected) in listOf("york" to listOf("America/New_York"), "jst" to listOf("Asia/Tokyo"),
                "asia" to emptyList(), "" to listOf("America/New_York", "Asia/Tokyo"))) {
            // Clearing shown first makes waitFor wait for this round's callback instead of passing
            // on the previous result.
            shown = null
            filter.filter(text)
            waitFor { shown != null }
            assertEquals(text, expected, shown)
        }
    }

    /**
     * Launches, typed as T, the activity of the intent that from started last.
     */
    private inline fun <reified T : Activity> next(from: Activity): T = Dashboard.launch(shadowOf(from).nextStartedActivity)

    private fun list(activity: AppCompatActivity): RecyclerView = activity.findViewById<RecyclerView>(R.id.rvTimeZones).apply {
        // A RecyclerView creates child views only when laid out, so it is measured and laid out at
        // a fixed 1080 by 4000 pixels before its children are read.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    /**
     * Returns only the rows laid out in that area, not every adapter item.
     */
    private fun rows(activity: AppCompatActivity): List<View> = list(activity).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun click(activity: AppCompatActivity, label: String) =
        rows(activity).first { Dashboard.text(it).startsWith(label) }.performClick()
}

/** Idles the main looper until [done] holds, for work that other threads hand back to it. */
fun waitFor(done: () -> Boolean) {
    // Polls for at most 30 seconds, sleeping 10 ms and idling the main looper between checks; past
    // that, check fails with timed out.
    val end = System.currentTimeMillis() + 30_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
        Dashboard.idle()
    }
}
