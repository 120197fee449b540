/*
 * A button that, once built, sets its own typeface and a rounded background in the branding colour
 * that changes when pressed. Every constructor ends in applyAttributes, which chooses the font and
 * then passes BrandingConfigurationSettings' primaryColorCopy to applyBackground.
 * setCustomTextColor and setTextFont let callers change the text's look afterwards.
 */
package net.quaritor.settingsmanager.common.customview

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.ViewCompat
import net.quaritor.settingsmanager.R
import net.quaritor.settingsmanager.common.data.BrandingConfigurationSettings
import net.quaritor.settingsmanager.common.utill.AppUtil
import net.quaritor.settingsmanager.common.utill.TypefaceCache

class CustomButton : AppCompatButton {

    constructor(context: Context) : super(context) {
        applyAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attributeSet: AttributeSet?) {
        // A button created in code with no attributes gets the Regular face. An inflated button
        // goes through setCustomFont, which falls back to SemiBold, so the two defaults are
        // different.
        if (attributeSet != null) {
            setCustomFont(attributeSet)
        } else {
            setTextFont(TypefaceCache.loadTypeface(context, "textfonts/SourceSansPro-Regular.ttf"))
        }

        val brandingConfigurationSettings = BrandingConfigurationSettings()
        // The colour is read once here, while the button is being built, and becomes the colour
        // shown when the button is not pressed.
        val primaryColor = brandingConfigurationSettings.primaryColorCopy

        applyBackground(primaryColor, context)
        // View elevation is given in pixels, not dp, so the shadow depth changes with screen
        // density.
        elevation = 5f
    }

    /**
     * Uses a rounded background in [normalColor] and a translucent variant of it while pressed.
     */
    private fun applyBackground(normalColor: Int, context: Context) {
        // The pressed colour is the primary colour with the alpha_90 resource value applied by
        // AppUtil.applyAlpha.
        val alphaPrimary = AppUtil.applyAlpha(normalColor, resources.getInteger(R.integer.alpha_90).toFloat())

        val stateListDrawable = StateListDrawable()
        // When the button leaves a state, such as being released, the old drawable fades out over
        // the system's medium animation time.
        stateListDrawable.setExitFadeDuration(resources.getInteger(android.R.integer.config_mediumAnimTime))

        val pressedGradientDrawable = GradientDrawable()
        pressedGradientDrawable.shape = GradientDrawable.RECTANGLE
        pressedGradientDrawable.cornerRadius = AppUtil.dpToPx(context, 3).toFloat()
        pressedGradientDrawable.gradientRadius = AppUtil.dpToPx(context, 3).toFloat()
        pressedGradientDrawable.setColor(alphaPrimary)

        val normalGradientDrawable = GradientDrawable()
        normalGradientDrawable.shape = GradientDrawable.RECTANGLE
        normalGradientDrawable.cornerRadius = AppUtil.dpToPx(context, 3).toFloat()
        normalGradientDrawable.gradientRadius = AppUtil.dpToPx(context, 3).toFloat()
        normalGradientDrawable.setColor(normalColor)

        // A StateListDrawable uses the first state that matches. The empty set matches every
        // state, so it must be added last, or the pressed look would never appear.
        stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), pressedGradientDrawable)

        stateListDrawable.addState(IntArray(0), normalGradientDrawable)

        ViewCompat.setBackground(this, stateListDrawable)
    }

    private fun setCustomFont(attrs: AttributeSet) {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.CustomButton)
        val customFont = typeArray.getString(R.styleable.CustomButton_customFont)
        // A missing or empty customFont attribute gives SemiBold. Any other value is passed to
        // loadTypeface as the font's asset path.
        val textFont = if (customFont.isNullOrEmpty()) {
            TypefaceCache.loadTypeface(context, "textfonts/SourceSansPro-SemiBold.ttf")
        } else {
            TypefaceCache.loadTypeface(context, customFont)
        }
        setTextFont(textFont)
        // The TypedArray is recycled only after the font has been read from it.
        typeArray.recycle()
    }

    fun setCustomTextColor(textColor: Int) {
        setTextColor(textColor)
    }

    fun setTextFont(typeface: Typeface?) {
        setTypeface(typeface)
    }
}
