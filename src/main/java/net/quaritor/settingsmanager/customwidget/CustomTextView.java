/*
 * A text view that applies a typeface and, in one case, a branding text color as soon as it is
 * constructed. Each constructor calls applyAttributes after super has already processed the XML
 * attributes and style. The typeface comes from the customFont styled attribute when it is
 * non-empty, and otherwise from a bundled bold font. The text color is replaced only when it still
 * equals the R.color.text resource.
 */
package net.quaritor.settingsmanager.customwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import net.quaritor.settingsmanager.R;
import net.quaritor.settingsmanager.UiHelper;

/**
 * Custom Text View for custom Font.
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(final Context context) {
        super(context);
        applyAttributes(null);
    }

    public CustomTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public CustomTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    /**
     * Reads customFont from the CustomTextView styleable. A missing or empty value falls back to
     * the same bundled font used when there are no attributes. The TypedArray is recycled after
     * the string is read.
     */
    private void setCustomFont(final AttributeSet attributeSet) {
        final TypedArray typedArray = getContext()
                .obtainStyledAttributes(attributeSet, R.styleable.CustomTextView);
        final String customFont = typedArray.getString(R.styleable.CustomTextView_customFont);
        if (!TextUtils.isEmpty(customFont)) {
            setTextFont(UiHelper.loadFont(getContext(), customFont));
        } else {
            setTextFont(UiHelper.loadFont(getContext(), "textfonts/SourceSansPro-Bold.ttf"));
        }
        typedArray.recycle();
    }

    /**
     * Code-only construction passes null attrs, so the styleable lookup is skipped and the default
     * font is applied directly.
     */
    private void applyAttributes(@Nullable final AttributeSet attrs) {
        if (attrs != null) {
            setCustomFont(attrs);
        } else {
            setTextFont(UiHelper.loadFont(getContext(), "textfonts/SourceSansPro-Bold.ttf"));
        }
        // Only an exact match with R.color.text is swapped for the branding color. Any other color
        // set in XML or by a style is left unchanged.
        final int colorTextBranding = ContextCompat.getColor(getContext(), R.color.text);
        if (this.getCurrentTextColor() == colorTextBranding) {
            final BrandingConfiguration brandingConfiguration = new BrandingConfiguration();
            this.setTextColor(brandingConfiguration.getTextColor());
        }
    }

    public void setCustomTextColor(final int color) {
        this.setTextColor(color);
    }

    public void setTextFont(final Typeface customFont) {
        this.setTypeface(customFont);
    }
}
