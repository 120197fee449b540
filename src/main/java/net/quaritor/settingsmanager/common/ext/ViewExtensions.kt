/*
 * Kotlin extension helpers for views and activities: status bar colour, the inner edit text of a
 * CustomTextInputLayout, fixed text colours, typefaces loaded through TypefaceCache, partial
 * styling of a text, and seek bar progress. Each one acts on its receiver at once and keeps no
 * state of its own.
 */
package net.quaritor.settingsmanager.common.ext

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import net.quaritor.settingsmanager.common.customview.CustomSeekBar
import net.quaritor.settingsmanager.common.customview.CustomTextInputLayout
import net.quaritor.settingsmanager.common.utill.TypefaceCache

/**
 * Returns false and changes nothing when the activity has no window; the translucent flag is
 * cleared and bar backgrounds enabled because the colour only shows with both set that way.
 */
internal fun AppCompatActivity.setStatusBarColor(color: Int): Boolean {
    with(window) {
        if (this != null) {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = color
            return true
        }
    }
    return false
}

/**
 * Yields an empty string when there is no edit text; otherwise "  abc " becomes "abc".
 */
internal fun CustomTextInputLayout.getTrimmedText() =
    if (editText == null) "" else editText?.text.toString().trim()

internal fun CustomTextInputLayout.setInputType(inputType: Int) {
    editText?.inputType = inputType
}

internal fun TextView.setDarkText() {
    this.setTextColor(Color.parseColor("#292929"))
}

internal fun TextView.setBlueText() {
    this.setTextColor(Color.parseColor("#2F72A8"))
}

internal fun TextView.setGrayText() {
    this.setTextColor(Color.parseColor("#808080"))
}

internal fun AppCompatTextView.setRegularFont() = setTypeface(
    TypefaceCache.loadTypeface(context, "textfonts/SourceSansPro-Regular.ttf")
)

internal fun AppCompatTextView.setSemiBoldFont() = setTypeface(
    TypefaceCache.loadTypeface(context, "textfonts/SourceSansPro-SemiBold.ttf")
)

internal fun SwitchCompat.setSemiBoldFontView() = setTypeface(
    TypefaceCache.loadTypeface(context, "textfonts/SourceSansPro-SemiBold.ttf")
)

/**
 * Only the first occurrence of spanText is styled; for "Hello World" and "World", start is 6 and
 * the span ends at 11. Inclusive flags let text typed at either edge take the style.
 */
internal fun TextView.applySpan(text: String, spanText: String, span: StyleSpan?) {
    val spannable: Spannable = SpannableStringBuilder(text)
    val start: Int = text.indexOf(spanText)
    spannable.setSpan(span, start, start + spanText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    setText(spannable)
}

internal fun CustomSeekBar.setSeekBarProgress(progress: Int) {
    setProgressValue(progress)
}
