/*
 * Button that builds its own background from the branding color: a rounded rectangle of 3 dp that
 * turns to a more transparent shade while pressed. It also applies SourceSansPro-SemiBold and,
 * from API 21, an elevation of 5. Every constructor runs the same init, so any XML background is
 * replaced. A caller can change the color later through applyBackground.
 */
package net.quaritor.settingsmanager.customwidget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import net.quaritor.settingsmanager.R;
import net.quaritor.settingsmanager.DisplayUtils;

/**
 * This custom button has capability to change
 *
 * background color
 * text font
 * text color
 */


public class CustomButton extends AppCompatButton {

    public CustomButton(final Context context) {
        super(context);
        init(context);
    }

    public CustomButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(final Context context) {

        // A fresh branding object is created for each button, and its color becomes the
        // background.
        final BrandingConfiguration colorScheme = new BrandingConfiguration();

        applyBackground(colorScheme.getColor(),context);

        setCustomTextFont(DisplayUtils.getTypeface(getContext(), "textfonts/SourceSansPro-SemiBold.ttf"));

        // setElevation exists only from API 21; older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setElevation(5f);
        }
    }

    public void applyBackground(final int color, final Context context) {
        // Pressed shade: DisplayUtils.getAlphaColor applies the alpha_90 integer resource to the
        // given color.
        final int alpha_90 = DisplayUtils.getAlphaColor(color, getResources().getInteger(R.integer.alpha_90));
        StateListDrawable stateListDrawable = new StateListDrawable();
        // The state list fades out over the platform's medium animation time when leaving a state.
        stateListDrawable.setExitFadeDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
        final GradientDrawable backgroundDrawablePressed = new GradientDrawable();
        backgroundDrawablePressed.setShape(GradientDrawable.RECTANGLE);
        backgroundDrawablePressed.setCornerRadius(DisplayUtils.dpToPx(context, 3));
        backgroundDrawablePressed.setGradientRadius(DisplayUtils.dpToPx(context, 3));
        backgroundDrawablePressed.setColor(alpha_90);
        final GradientDrawable backgroundDrawableNormal = new GradientDrawable();
        backgroundDrawableNormal.setShape(GradientDrawable.RECTANGLE);
        backgroundDrawableNormal.setCornerRadius(DisplayUtils.dpToPx(context, 3));
        backgroundDrawableNormal.setGradientRadius(DisplayUtils.dpToPx(context, 3));
        backgroundDrawableNormal.setColor(color);
        // The pressed entry is added before the empty catch-all set, because a StateListDrawable
        // uses the first state that matches.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, backgroundDrawablePressed);
        stateListDrawable.addState(new int[]{}, backgroundDrawableNormal);
        // Replaces any background from XML or style each time it is called.
        setBackgroundDrawable(stateListDrawable);
    }

    /**
     * set text color for view
     *
     * @param textColor color int
     */
    public void setCustomTextColor(final int textColor) {
        setTextColor(textColor);
    }

    /**
     * Set font for view
     *
     * @param textFont font file
     */
    public void setCustomTextFont(final Typeface textFont) {
        this.setTypeface(textFont);
    }

}
