/*
 * Shows languages in a RecyclerView and narrows them with a text search. The full languageList is
 * never changed. Filtering builds a new list from it in the background, and publishResults swaps
 * that list into filteredLanguages, which binding and the item count read. The selection listener
 * must be set before the first view holder is created, because each holder receives it at
 * creation.
 */
package net.quaritor.settingsmanager.languages.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import net.quaritor.settingsmanager.R
import app.language.model.Language
import app.language.ui.LanguageViewHolder
import java.util.Locale

class LanguageAdapter(var context: Context, var languageList: List<Language>) :
    RecyclerView.Adapter<LanguageViewHolder>(), Filterable {
    /**
     * Starts as a copy of the full list, so every language shows before any search.
     */
    private var filteredLanguages: MutableList<Language> = languageList.toMutableList()
    /**
     * Reading this before setOnLanguageSelectedListener throws
     * UninitializedPropertyAccessException in onCreateViewHolder.
     */
    private lateinit var mListener: OnLanguageSelectedListener

    interface OnLanguageSelectedListener {
        fun onLanguageSelected(language: Language)
    }

    /**
     * "pt_BR" becomes Locale("pt", "BR") and "fr" becomes Locale("fr"). Parts after a second
     * underscore are dropped.
     */
    private fun getLocale(localeCode: String): Locale {
        return if (localeCode.contains("_")) {
            val locale = localeCode.split("_")
            Locale(locale[0], locale[1])
        } else Locale(localeCode)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val listItem =
            LayoutInflater.from(parent.context).inflate(R.layout.language_list_item, parent, false)
        return LanguageViewHolder(listItem, mListener)
    }

    fun setOnLanguageSelectedListener(listener: OnLanguageSelectedListener) {
        mListener = listener
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        // Positions index the filtered list, not languageList.
        return holder.bind(filteredLanguages.get(position))
    }

    // Fetch Language List Size
    override fun getItemCount(): Int {
        return filteredLanguages.size
    }

    // Return Language List Filter
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null or blank constraint becomes "", which every string contains, so all
                // languages match.
                val query = constraint?.toString()?.trim()?.lowercase(Locale.getDefault()) ?: ""
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Names are localized into the keyboard's current language, so a user can search
                // by typing a name in that language; with no keyboard active, the device language.
                val currentLocale = imm.currentInputMethodSubtype?.let { Locale.forLanguageTag(it.languageTag) }
                    ?: Locale.getDefault()
                val results = FilterResults()
                val filteredList = mutableListOf<Language>()
                for (language in languageList) {
                    val localizedDisplayName =
                        getLocale(language.code).getDisplayName(currentLocale).lowercase(
                            currentLocale
                        )
                    // A language matches if the query is found in its localized name, name, code
                    // or English name, or if the query contains its code. For example, "fr-ca"
                    // matches code "fr", and "english" matches code "en".
                    if (localizedDisplayName.contains(query) ||
                        language.name.lowercase(Locale.getDefault())
                            .contains(query) ||
                        language.code.lowercase(Locale.getDefault())
                            .contains(query) ||
                        query.contains(
                            language.code.lowercase(
                                Locale.getDefault()
                            )
                        ) ||
                        language.englishName.lowercase(Locale.ROOT)
                            .contains(query)
                    ) {
                        filteredList.add(language)
                    }
                }

                results.values = filteredList
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // If results is null, the list stays empty rather than keeping the old entries.
                filteredLanguages.clear()
                results?.let {
                    filteredLanguages =
                        (it.values as List<*>).map { item -> item as Language }.toMutableList()
                }

                // refresh the list with filtered data
                notifyDataSetChanged()
            }
        }
    }
}
