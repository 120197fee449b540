/*
 * A compound input field inflated from a layout that pairs an EditText with a floating label, a
 * bottom line and an error text. Hints and colours come from styled attributes and a branding
 * configuration during construction. A text watcher switches between two states: when text is
 * present the label shows and any error hides, and when the field is empty the label hides and the
 * hint comes back. Callers can drive the error state, hints, colours and listeners through setters
 * that forward to the inner views.
 */
package net.quaritor.settingsmanager.common.customview

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.TransformationMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView.OnEditorActionListener
import androidx.core.content.ContextCompat
import net.quaritor.settingsmanager.R
import net.quaritor.settingsmanager.common.data.BrandingConfigurationSettings

class CustomTextInputLayout : LinearLayout {
    private var floatingText: CustomTextView? = null
    /**
     * Assigned in every constructor before initialize runs, because initialize reads styled
     * attributes and resolves colours through it.
     */
    var mContext: Context? = null
    var editText: EditText? = null
        private set
    private var bottomLine: View? = null
    private var errorText: CustomTextView? = null
    private var brandingConfiguration: BrandingConfigurationSettings? = null
    /**
     * Called from the text watcher on every change that leaves the field non-empty, not once per
     * typing session.
     */
    private var typingListener: ActionCallback? = null
    /**
     * Parsed from the attribute as a string compared case-insensitively with "true", so a missing
     * attribute gives false.
     */
    private var isMandatory = false

    constructor(context: Context) : super(context) {
        mContext = context
        initialize(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        initialize(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        mContext = context
        initialize(attrs, defStyle)
    }

    /**
     * Returns text + " *" with a red span on the asterisk only. For example, "Name" becomes "Name
     * *", and the span covers index 5 up to 6. When the marker can't be built, the partially built
     * builder is returned.
     */
    private fun appendRequiredMark(text: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        try {
            builder.append(text)
            builder.append(" ")
            val start = builder.length
            builder.append("*")
            val end = builder.length
            builder.setSpan(
                ForegroundColorSpan(Color.RED),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return builder
    }


    private fun initialize(attrs: AttributeSet?, defStyle: Int) {

        // The layout must be inflated into this view first, so the findViewById lookups below find
        // the label, field, line and error views.
        inflate(context, R.layout.custom_text_input_layout, this)

        val a = mContext?.obtainStyledAttributes(
            attrs,
            R.styleable.CustomTextInputLayout,
            defStyle, 0
        )
        // Attribute indices: 2 = main text hint, 1 = mandatory flag, 0 = floating hint
        var hintText: String? = a?.getString(R.styleable.CustomTextInputLayout_mainHint)
        isMandatory = a?.getString(R.styleable.CustomTextInputLayout_isMandatory).equals("true", ignoreCase = true)

        var floatingHintText: String? = a?.getString(R.styleable.CustomTextInputLayout_floatingHint)


        brandingConfiguration = BrandingConfigurationSettings()
        floatingText = findViewById<View>(R.id.tvFloating) as CustomTextView
        if (isMandatory) {
            // A missing hint becomes an empty string, so a mandatory field still shows " *" as its
            // label.
            if (floatingHintText == null) floatingHintText = ""
            val builder = appendRequiredMark(floatingHintText)
            floatingText!!.text = builder
        } else {
            floatingText!!.text = floatingHintText
        }


        editText = findViewById<View>(R.id.etMain) as EditText
        if (isMandatory) {
            if (hintText == null) hintText = ""
            val builder = appendRequiredMark(hintText)
            editText!!.hint = builder
        } else {
            editText!!.hint = hintText
        }

        bottomLine = findViewById(R.id.vBottomLine)
        errorText = findViewById<View>(R.id.tvError) as CustomTextView
        errorText!!.visibility = GONE

        // Non-empty text hides any error, sets the label to the secondary colour, shows it and
        // copies the label text into the hint. Empty text restores the hint from the label and
        // hides the label. Because both branches read the label, the label text acts as the source
        // for the hint.
        editText!!.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(charSequence: Editable) {
                if (charSequence.toString().isNotEmpty()) {
                    if (typingListener != null) {
                        typingListener!!.onAction()
                    }
                    floatingText!!.setTextColor(ContextCompat.getColor(mContext!!, R.color.secondary_text))
                    errorText!!.visibility = GONE
                    floatingText!!.visibility = VISIBLE
                    editText!!.error = null
                    editText!!.hint = floatingText!!.text
                    // Runs on every non-empty change, including ones made through setText, and
                    // asks for the soft keyboard with SHOW_IMPLICIT.
                    showKeyboard(editText)
                } else {
                    editText!!.hint = floatingText!!.text
                    floatingText!!.visibility = GONE
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }
        })

        // The branding title colour is applied to the label and the field text. The watcher later
        // replaces the label colour with secondary_text once text is entered.
        setDefaults(brandingConfiguration!!.titleColor)
        a?.recycle()
    }

    private fun setDefaults(textPrimary: Int) {
        setFloatingTextColor(textPrimary)
        setMainTextColor(textPrimary)
    }

    /**
     * Forwards to the inner EditText instead of calling the LinearLayout implementation.
     */
    override fun clearFocus() {
        editText!!.clearFocus()
        invalidate()
    }

    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    fun showKeyboard(text: EditText?) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT)
    }

    fun setBottomLineColor(color: Int) {
        bottomLine!!.setBackgroundColor(color)
        invalidate()
    }

    /**
     * Blanks the hint and shows both the label and the error message, with the label and bottom
     * line in the text colour. The next non-empty text change hides the error and recolours the
     * label, but the watcher leaves the bottom line colour unchanged.
     */
    fun setError(error: String?) {
        this.setMainTextHint("")
        bottomLine!!.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.text))
        errorText!!.visibility = VISIBLE
        floatingText!!.visibility = VISIBLE
        floatingText!!.setTextColor(ContextCompat.getColor(mContext!!, R.color.text))
        errorText!!.text = error
    }

    /**
     * Also changes the hint the watcher shows, because the watcher copies the label text into the
     * hint.
     */
    fun setFloatingText(username: String?) {
        floatingText!!.text = username
        invalidate()
    }

    fun setFloatingTextColor(color: Int) {
        floatingText!!.setTextColor(color)
        invalidate()
    }

    fun setHintTextColor(color: Int) {
        editText!!.setHintTextColor(color)
        invalidate()
    }

    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    fun setInputType(inputType: Int) {
        editText!!.inputType = inputType
        invalidate()
    }

    fun setMainTextColor(color: Int) {
        editText!!.setTextColor(color)
        invalidate()
    }

    fun setMainTextHint(hintText: String?) {
        editText!!.hint = hintText
        invalidate()
    }

    fun setOnEditorActionListener(onEditorActionListener: OnEditorActionListener?) {
        editText!!.setOnEditorActionListener(onEditorActionListener)
        invalidate()
    }

    /**
     * Moves the cursor to the end of the new text. When the text is non-empty, it also fires the
     * internal watcher and the typing listener.
     */
    fun setText(text: String?) {
        editText!!.setText(text)
        editText!!.setSelection(editText!!.text.length)
        invalidate()
    }

    fun setTransformationMethod(transformationMethod: TransformationMethod?) {
        editText!!.transformationMethod = transformationMethod
        invalidate()
    }

    fun setTypingListener(inputListener: ActionCallback?) {
        typingListener = inputListener
        invalidate()
    }

    fun addTextWatcher(textWatcher: TextWatcher?) {
        editText!!.addTextChangedListener(textWatcher)
    }

    fun getMainText(): String {
        return editText!!.text.toString()
    }

    /**
     * Sets only the start-side drawable. With no context, no drawable is set.
     */
    fun setMainTextDrawable(drawableId: Int) {
        editText!!.setCompoundDrawablesWithIntrinsicBounds(if (mContext != null) ContextCompat.getDrawable(mContext!!, drawableId) else null, null, null, null)
    }
}
