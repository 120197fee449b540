/*
 * Sets up a text view's typeface and colour when it is built, and can append a red required-field
 * asterisk. Every constructor calls initAttributes. It chooses a font from the customFont
 * attribute, swaps the default text colour for the branding title colour, and adds the asterisk
 * when isRequired reads "true" in any letter case.
 */
package net.quaritor.settingsmanager.common.customview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import net.quaritor.settingsmanager.R
import net.quaritor.settingsmanager.common.data.BrandingConfigurationSettings
import net.quaritor.settingsmanager.common.utill.TypefaceCache

class CustomTextView : AppCompatTextView {

    /**
     * The nullable context is force-unwrapped, so passing null throws before initAttributes runs.
     */
    constructor(context: Context?) : super(context!!) {
        initAttributes(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initAttributes(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) :
            super(context!!, attrs, defStyle) {
        initAttributes(attrs)
    }

    private fun initAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            setCustomFont(attrs)
        } else {
            val regularTypeface = TypefaceCache.loadTypeface(
                context,
                "textfonts/SourceSansPro-Regular.ttf"
            )
            setTextFont(regularTypeface)
        }
        // Only a view whose colour still equals R.color.text is recoloured, so layouts that set
        // another colour keep it.
        if (currentTextColor == ContextCompat.getColor(context, R.color.text)) setTextColor(
            BrandingConfigurationSettings().titleColor
        )
        context.obtainStyledAttributes(attrs, R.styleable.CustomTextView).run {
            // Attribute index 1 marks the field as required
            getString(R.styleable.CustomTextView_isRequired)
                .orEmpty()
                .equals("true", true)
                .takeIf { it }
                ?.let { appendRequiredMark() }
            recycle()
        }
    }

    private fun appendRequiredMark() {
        val spannableStringBuilder = SpannableStringBuilder()

        try {
            spannableStringBuilder.append(text)
            spannableStringBuilder.append(" ")
            // For the text "Name", the builder holds "Name " (length 5), and then "*" makes length
            // 6. The span [5, 6) colours only the asterisk, not the space or the label.
            val length1 = spannableStringBuilder.length
            spannableStringBuilder.append("*")
            val length2 = spannableStringBuilder.length

            spannableStringBuilder.setSpan(
                ForegroundColorSpan(Color.RED),
                length1,
                length2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // This assignment runs even after a caught exception, so the text becomes whatever the
        // builder held at that point.
        text = spannableStringBuilder
    }


    private fun setCustomFont(attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView)
        // Attribute index 0 holds the custom font asset path
        val customFont = a.getString(R.styleable.CustomTextView_customFont)

        // A missing or empty customFont falls back to the bold face, while a view built without
        // attributes gets the regular face.
        val typeface = if (customFont.isNullOrEmpty()) {
            TypefaceCache.loadTypeface(context, "textfonts/SourceSansPro-Bold.ttf")
        } else {
            TypefaceCache.loadTypeface(context, customFont)
        }
        setTextFont(typeface)
        a.recycle()
    }


    fun setCustomTextColor(textColor: Int) {
        setTextColor(textColor)
    }

    fun setTextFont(typeface: Typeface?) {
        setTypeface(typeface)
    }
}
