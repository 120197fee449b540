/*
 * Shows the name of the current default locale and lets the user pick another one from a dialog.
 * The dialog lists platformLanguages and marks the tapped entry as the only default. It filters
 * the list from a search view. On the set button it calls DeviceLocaleManager.setDeviceLocale
 * through executeAsyncTask. On success the shown name is read again from Locale.getDefault; on
 * failure a long toast appears. The dialog is dismissed in both cases.
 */
package net.quaritor.settingsmanager.languages

import android.app.AlertDialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.language.model.Language
import app.settings.locale.DeviceLocaleManager
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityLanguagesBinding
import databinding.AddLanguageDialogBinding
import java.util.Locale
import javax.inject.Inject
import net.quaritor.settingsmanager.R
import net.quaritor.settingsmanager.common.customview.CustomTextView
import net.quaritor.settingsmanager.common.ext.executeAsyncTask
import net.quaritor.settingsmanager.common.ext.showToast
import net.quaritor.settingsmanager.common.utill.RawResourceReader
import net.quaritor.settingsmanager.languages.adapter.LanguageAdapter

/**
 * Shows the device language and sets another one, chosen from the locales the platform offers,
 * through the agent.
 */
@AndroidEntryPoint
class LanguagesActivity : Hilt_LanguagesActivity() {

    @Inject
    lateinit var deviceLocaleManager: DeviceLocaleManager

    @Inject
    lateinit var utility: RawResourceReader

    private lateinit var binding: ActivityLanguagesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguagesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val header = headerView
        header.findViewById<CustomTextView>(R.id.tvTitle).text = getString(R.string.language)
        header.findViewById<View>(R.id.ivBack).setOnClickListener { onBackPressed() }
        binding.chooseLanguageLayout.setOnClickListener { showAddLanguageDialog() }
        showDeviceLanguage()
    }

    private fun showDeviceLanguage() {
        // The locale is named in its own language; for example, a default of de_DE shows as
        // "Deutsch (Deutschland)".
        binding.defaultLanguageText.text = Locale.getDefault().getDisplayName(Locale.getDefault())
    }

    /**
     * The system locales as languages; the current one is marked as default.
     */
    private fun platformLanguages(): List<Language> {
        // The match uses Locale.toString. The asset tag "en-US" parsed by forLanguageTag also
        // prints as "en_US", so the current locale is found despite the different tag format.
        val current = Locale.getDefault().toString()
        // A tag that does not parse to a language gives a Locale with an empty language, and the
        // filter drops it.
        return Resources.getSystem().assets.locales.map { Locale.forLanguageTag(it) }
            .filter { it.language.isNotEmpty() }
            .map { Language(it.getDisplayName(it), it.toString() == current, it.toString(), it.getDisplayName(Locale.ENGLISH)) }
    }

    private fun showAddLanguageDialog() {
        val dialogBinding = AddLanguageDialogBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        val languages = platformLanguages()
        // Stays null until a row is tapped; until then the set button does nothing.
        var selected: Language? = null
        val adapter = LanguageAdapter(this, languages)
        adapter.setOnLanguageSelectedListener(object : LanguageAdapter.OnLanguageSelectedListener {
            override fun onLanguageSelected(language: Language) {
                // Identity comparison leaves exactly one entry marked. The entry that
                // platformLanguages marked as current loses its mark once another is chosen.
                languages.forEach { it.isDefault = it === language }
                selected = language
                // The whole list is refreshed because the old and new marked rows can be anywhere
                // in it.
                adapter.notifyDataSetChanged()
            }
        })
        dialogBinding.recyclerLanguageList.layoutManager = LinearLayoutManager(this)
        dialogBinding.recyclerLanguageList.adapter = adapter
        dialogBinding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the SearchView's default handling; filtering
            // already follows every change.
            override fun onQueryTextSubmit(query: String?) = false

            override fun onQueryTextChange(newText: String?): Boolean {
                // A null query is passed straight to the adapter's filter.
                adapter.filter.filter(newText)
                return true
            }
        })
        dialogBinding.tvCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.tvSetLanguage.setOnClickListener {
            val language = selected ?: return@setOnClickListener
            // The pre and post steps update the dialog's views around the setDeviceLocale call.
            // done is the Boolean that call returns.
            lifecycleScope.executeAsyncTask(
                onPreExecute = { dialogBinding.progressBar.visibility = View.VISIBLE },
                doInBackground = { deviceLocaleManager.setDeviceLocale(language.code) },
                onPostExecute = { done ->
                    dialogBinding.progressBar.visibility = View.GONE
                    dialog.dismiss()
                    if (done) showDeviceLanguage() else showToast(getString(R.string.language_not_set), Toast.LENGTH_LONG)
                })
        }
        dialog.show()
    }
}
