/*
 * Seek bar whose thumb is tinted with the branding primary color in every constructor. Callers can
 * recolor the progress layers with setProgressColor and the thumb with setThumbColor.
 */
package net.quaritor.settingsmanager.common.customview;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import net.quaritor.settingsmanager.common.data.BrandingConfigurationSettings;

public class CustomSeekBar extends AppCompatSeekBar {

    public CustomSeekBar(Context context) {
        super(context);
        initStyle();
    }

    private void initStyle() {
        // A new branding object is created for each seek bar.
        final BrandingConfigurationSettings colorScheme = new BrandingConfigurationSettings();
        setThumbColor(colorScheme.getPrimaryColor());
    }

    public void setProgressColor(final int color) {
        // Keeps the RGB and sets alpha to 135 of 255, about 53% opacity; for example, 0xFF2196F3
        // becomes 0x872196F3.
        int progressColor = Color.argb(135, Color.red(color), Color.green(color), Color.blue(color));
        // Assumes the progress drawable is a LayerDrawable with at least two layers. Layer 0 gets
        // the translucent color and layer 1 the full color.
        LayerDrawable layerDrawable = (LayerDrawable) this.getProgressDrawable();
        Drawable progressDrawable = layerDrawable.getDrawable(0);
        Drawable progressScrubberDrawable = layerDrawable.getDrawable(1);
        progressDrawable.setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
        progressScrubberDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public void setThumbColor(final int color) {
        // BlendModeColorFilter exists only from API 29; older versions use the PorterDuff
        // overload. Both use SRC_IN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.getThumb()
                    .setColorFilter(new BlendModeColorFilter(color, BlendMode.SRC_IN));
        } else {
            this.getThumb().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public void setProgressValue(final int progress) {
        setProgress(progress);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStyle();
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initStyle();
    }
}
