package net.quaritor.settingsmanager.common.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import net.quaritor.settingsmanager.R;
import net.quaritor.settingsmanager.common.data.BrandingConfigurationSettings;
import net.quaritor.settingsmanager.common.utill.TypefaceCache;

/**
 * This is the custom Edit Text capable of changing font.
 */

public class CustomEditText extends EditText {

    public CustomEditText(final Context context) {
        super(context);
        applyFont(null);
    }


    public CustomEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        applyFont(attrs);
    }


    public CustomEditText(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        applyFont(attrs);
    }


    /**
     * Apply font for view
     *
     * @param attrs attribute set
     */
    private void applyFont(final AttributeSet attrs) {
        // A null attrs value (code-only constructor) always gets the regular font.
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
    private void setCustomFont(final AttributeSet attrs) {
        // Index 0 of the CustomEditText styleable holds the font asset path. A missing or empty
        // value falls back to the regular font.
        final TypedArray customFontArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomEditText);
        final String customFont = customFontArray.getString(R.styleable.CustomEditText_customFont);

        if (!TextUtils.isEmpty(customFont)) {
            setTextFont(TypefaceCache.Companion.loadTypeface(getContext(), customFont));
        } else {
            setTextFont(TypefaceCache.Companion.loadTypeface(getContext(), "textfonts/SourceSansPro-Regular.ttf"));
        }
        // The TypedArray must be recycled after reading; reading from it afterwards is not
        // allowed.
        customFontArray.recycle();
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
    public void setTextFont(final Typeface textFont) {
        this.setTypeface(textFont);
    }

}
