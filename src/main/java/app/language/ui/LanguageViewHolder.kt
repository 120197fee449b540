/*
 * Shows one language row in a RecyclerView list and reports taps on it. bind stores the language
 * and sets the title and check mark. The click listener set in init reads that stored language, so
 * a tap before any bind call reports nothing, and a tap after rebinding reports the newest
 * language.
 */
package app.language.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.language.model.Language
import net.quaritor.settingsmanager.R
import net.quaritor.settingsmanager.languages.adapter.LanguageAdapter.OnLanguageSelectedListener

class LanguageViewHolder(itemView: View, listener: OnLanguageSelectedListener) : RecyclerView.ViewHolder(itemView) {

    private val titleText: TextView
    private val checkIcon = itemView.findViewById<ImageView>(R.id.ivCheckIcon)
    private var selectedLanguage: Language? = null


    fun bind(language: Language) {
        this.selectedLanguage = language
        titleText.text = language.name
        if (language.isDefault) {
            checkIcon.visibility = View.VISIBLE
        } else {
            // GONE removes the icon from the layout instead of leaving empty space.
            checkIcon.visibility = View.GONE
        }
    }


    init {
        titleText = itemView.findViewById(R.id.tvLanguage)

        itemView.setOnClickListener {
            selectedLanguage?.let {
                listener.onLanguageSelected(it)
            }
        }
    }
}
