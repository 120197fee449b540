/*
 * Tests language selection. Picking a language in the chooser dialog sets the default Locale and
 * sends it to the agent's locale provider, with an extra managed-config payload for one
 * manufacturer. The file also checks that LanguageAdapter's search matches native, English and
 * code names. setLanguage walks the whole path from the dashboard row through the search box to
 * the set button, and both screen tests read what the provider received afterwards.
 */
package net.quaritor.settingsmanager.languages

import agentstandin.AgentStandIn
import agentstandin.LocaleProvider
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.language.model.Language
import com.google.gson.JsonParser
import java.util.Locale
import net.quaritor.settingsmanager.R
import net.quaritor.settingsmanager.languages.adapter.LanguageAdapter
import net.quaritor.settingsmanager.testing.Dashboard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LanguagesTest {

    /**
     * A getter, so each read fetches the provider registered by the install in setUp.
     */
    private val provider get() = AgentStandIn.provider<LocaleProvider>("configureDeviceLocale")

    @Before
    fun setUp() = AgentStandIn.install(RuntimeEnvironment.getApplication())

    private fun await(done: () -> Boolean) {
        // Tries up to 500 times, idling before each check and sleeping 10 ms after, about five
        // seconds in all.
        repeat(500) { Dashboard.idle(); if (done()) return; Thread.sleep(10) }
        throw AssertionError("timed out")
    }

    /** Opens the screen from the dashboard, searches [query], picks the first row and sets it. */
    private fun setLanguage(query: String): LanguagesActivity {
        val screen = Dashboard.open<LanguagesActivity>(Dashboard.start(), "Language")
        // The screen must show English (United States) before any change is made.
        assertEquals("English (United States)", screen.findViewById<TextView>(R.id.tvDefaultLanguage).text.toString())
        screen.findViewById<View>(R.id.rlChooseLanguage).performClick()
        Dashboard.idle()
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.recyclerLanguageList)
        // The full count is taken before searching so the wait below can tell the filter has
        // narrowed the list: a count from 1 to all - 1 means the query took effect and matched
        // something.
        val all = list.adapter!!.itemCount
        dialog.findViewById<SearchView>(R.id.searchView).setQuery(query, false)
        await { list.adapter!!.itemCount in 1 until all }
        // The list is laid out at 1080 by 2000 so its first row exists as a view to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        list.getChildAt(0).performClick()
        dialog.findViewById<View>(R.id.tvSetLanguage).performClick()
        // The dialog closing is the sign that setting the language has finished.
        await { !dialog.isShowing }
        return screen
    }

    @Test
    fun setsTheChosenLanguageThroughTheAgent() {
        val screen = setLanguage("deutsch")
        assertEquals("de", Locale.getDefault().language)
        // The provider receives the full locale string, not only the language, and no
        // managed_config under the default manufacturer.
        assertEquals(Locale.getDefault().toString(), provider.values!!.getAsString("language_code"))
        assertNull(provider.values!!.getAsString("managed_config"))
        // The label then shows the new locale's name in that locale's own language.
        assertEquals(Locale.getDefault().getDisplayName(Locale.getDefault()), screen.findViewById<TextView>(R.id.tvDefaultLanguage).text.toString())
    }

    @Test
    fun bluebirdSendsTheLanguageInItsOemConfig() {
        // This manufacturer adds the OEM config fields: the flag, the package and a JSON
        // managed_config whose step.input_step.Language repeats language_code.
        ShadowBuild.setManufacturer("Bluebird")
        setLanguage("french")
        val values = provider.values!!
        val code = values.getAsString("language_code")
        assertEquals("fr", Locale.getDefault().language)
        assertEquals("true", values.getAsString("is_managed_oem_config"))
        assertEquals("com.bluebird.android.oemconfig", values.getAsString("package"))
        val config = JsonParser.parseString(values.getAsString("managed_config")).asJsonObject
        assertEquals(code, config.getAsJsonObject("step").getAsJsonObject("input_step").get("Language").asString)
    }

    @Test
    fun searchMatchesNativeEnglishAndCodeNames() {
        val adapter = LanguageAdapter(RuntimeEnvironment.getApplication(), listOf(
            Language("Deutsch", false, "de", "German"), Language("español", false, "es", "Spanish"),
            Language("português (Brasil)", false, "pt_BR", "Portuguese (Brazil)")))
        fun search(query: String): Int {
            var done = false
            // Filter works off the main thread and calls the listener after publishing results, so
            // done is set only once itemCount reflects the query.
            adapter.filter.filter(query) { done = true }
            await { done }
            return adapter.itemCount
        }
        // All, English name, native name, code, a query holding the code, nothing.
        assertEquals(listOf(3, 1, 1, 1, 1, 0), listOf("", "german", "brasil", "pt_br", "es-419", "xyz").map(::search))
    }
}
