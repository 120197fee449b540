/*
 * Switch that tints its thumb and track from the branding colors and sets its font from an XML
 * customFont attribute. When that attribute is absent or empty, it falls back to
 * SourceSansPro-Regular. Every constructor goes through init, which sets the colors first and then
 * the font.
 */
package net.quaritor.settingsmanager.common.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import net.quaritor.settingsmanager.R;
import net.quaritor.settingsmanager.common.data.BrandingConfigurationSettings;
import net.quaritor.settingsmanager.common.utill.TypefaceCache;

/**
 * This custom switch has capability to change
 *
 * switch selected color
 * text color
 * text font
 */


public class CustomSwitch extends SwitchCompat
{
    /**
     * Kept as a field because setSwitchColor reads the background color from it on every call.
     */
    private BrandingConfigurationSettings colorScheme;
    public CustomSwitch(Context context) {
        super(context);
        init(null);
    }

    public CustomSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {

        // Must be assigned before setSwitchColor runs below, since that method reads colorScheme.
        colorScheme = new BrandingConfigurationSettings();


        setSwitchColor(colorScheme.getPrimaryColor());
        if (attrs != null) {
            setCustomFont(attrs);
        } else {
            setTextFont(TypefaceCache.Companion.loadTypeface(getContext(), "textfonts/SourceSansPro-Regular.ttf"));
        }

    }

    /**
     * Set font from XML
     *
     * @param attrs attribute set
     */
    private void setCustomFont(AttributeSet attrs) {
        // The customFont value is read through the CustomTextView styleable. The TypedArray is
        // recycled once the string has been read.
        TypedArray customFontArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.CustomTextView);
        String customFont = customFontArray.getString(R.styleable.CustomTextView_customFont);

        if(!TextUtils.isEmpty(customFont)) {
            setTextFont(TypefaceCache.Companion.loadTypeface(getContext(), customFont));
        } else {
            setTextFont(TypefaceCache.Companion.loadTypeface(getContext(), "textfonts/SourceSansPro-Regular.ttf"));
        }
        customFontArray.recycle();
    }

    /**
     * set text color for view
     *
     * @param textColor color int
     */
    public void setCustomTextColor(int textColor) {
        setTextColor(textColor);
    }

    /**
     * Set font for view
     *
     * @param textFont font file
     */
    public void setTextFont(Typeface textFont) {
        this.setTypeface(textFont);
    }

    public void setSwitchColor(final int color) {
        // Keeps the RGB and sets alpha to 77 of 255, about 30% opacity, for the checked track.
        final int shadowColor = Color.argb(77, Color.red(color), Color.green(color), Color.blue(color));
        // The checked state comes first because a ColorStateList takes the first matching entry,
        // and the empty set matches every state. Checked thumbs take the color and unchecked
        // thumbs are white; checked tracks are translucent and unchecked tracks use the branding
        // background.
        DrawableCompat.setTintList(getThumbDrawable(), new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}}, new int[]{color, Color.WHITE}));
        DrawableCompat.setTintList(getTrackDrawable(), new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}}, new int[]{shadowColor, colorScheme.getBackgroundColor()}));
    }

}
