/*
 * Static helpers for view styling and layout: color math (darkening, text contrast, a
 * pressed-state background), drawable-to-bitmap conversion, and sizing rules that depend on screen
 * size and orientation. applyPanelLayout and adjustImageSize both call isLargeScreen and
 * getOrientation, which read the current resource configuration. Each then assigns either pixel
 * sizes from getDimensionOffset or match/wrap values. The sizes are fixed when the method runs, so
 * a configuration change needs another call to pick up new values.
 */
package net.quaritor.settingsmanager.common.utill

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import net.quaritor.settingsmanager.R
import net.quaritor.settingsmanager.common.AppConstants

class LayoutUtils {
    companion object {
        /**
         * Scales each RGB channel by 230/255 with rounding and forces full opacity, dropping the
         * input alpha. For example, a channel of 200 becomes 200 × 0.902 + 0.5 = 180.9, truncated
         * to 180.
         */
        fun darkenColor(color: Int): Int {
            val factor = 1 - 25f / 255
            val red = ((color shr 16 and 0xFF) * factor + .5).toInt()
            val green = ((color shr 8 and 0xFF) * factor + .5).toInt()
            val blue = ((color and 0xFF) * factor + .5).toInt()
            return (0xFF shl 24) or (red shl 16) or (green shl 8) or blue
        }

        /**
         * Renders the drawable at its intrinsic size into a new ARGB_8888 bitmap. The context and
         * the resource lookup must be non-null. The drawable must report a positive intrinsic
         * width and height, since Bitmap.createBitmap rejects sizes of zero or less.
         */
        fun drawableToBitmap(context: Context?, drawableId: Int): Bitmap? {
            val drawable = ContextCompat.getDrawable(context!!, drawableId)
            val bitmap = Bitmap.createBitmap(
                drawable!!.intrinsicWidth,
                drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }

        /**
         * Small screens in portrait get a full-width panel with R.dimen.dp_30 side margins. Large
         * screens and landscape get a fixed R.dimen.dp_420 width with no margins. The new params
         * are LinearLayout.LayoutParams, so the view's parent is expected to be a LinearLayout.
         */
        fun applyPanelLayout(activity: AppCompatActivity, linearLayout: LinearLayout) {
            if (!isLargeScreen(activity) && getOrientation(activity) == Configuration.ORIENTATION_PORTRAIT) {
                val panelLayoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                val defaultPanelMargin =
                    getDimensionOffset(activity, R.dimen.dp_30)
                panelLayoutParams.setMargins(
                    defaultPanelMargin,
                    0,
                    defaultPanelMargin,
                    0
                )
                linearLayout.layoutParams = panelLayoutParams
            } else {
                linearLayout.layoutParams = LinearLayout.LayoutParams(
                    getDimensionOffset(activity, R.dimen.dp_420),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }

        fun isGalaxyDevice(context: Context): Boolean {
            return Build.MANUFACTURER.equals("samsung", ignoreCase = true)
        }

        fun prepare(context: Context) {
        }

        /**
         * Dark text on light backgrounds, white text on dark ones.
         */
        fun getTextColorFor(backgroundColor: Int): Int {
            // Luminance runs from 0 for black to 1 for white. A value of exactly 0.5 is not above
            // the threshold, so it gets white text.
            return if (ColorUtils.calculateLuminance(backgroundColor) > 0.5) {
                Color.parseColor(AppConstants.ThemeColors.DARK_TEXT_COLOR)
            } else {
                Color.WHITE
            }
        }

        private fun ignoreTouch(changedView: View, event: MotionEvent): Boolean {
            return false
        }

        fun isLargeScreen(context: Context): Boolean {
            // Masks out the size bits and compares with >=, so both large and xlarge layouts count
            // as large.
            return (context.resources.configuration.screenLayout
                    and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
        }

        fun getOrientation(context: Context): Int {
            return context.resources.configuration.orientation
        }

        fun getDimensionOffset(activity: AppCompatActivity, dimenRes: Int): Int {
            return activity.resources.getDimensionPixelOffset(dimenRes)
        }

        /**
         * Only small screens are changed: landscape gets fixed R.dimen.dp_181 by R.dimen.dp_150
         * bounds, and portrait falls back to wrap_content. A null view or a large screen leaves
         * everything untouched.
         */
        fun adjustImageSize(activity: AppCompatActivity, imageView: ImageView?) {
            if (!isLargeScreen(activity) && imageView != null) {
                // The cast throws ClassCastException unless the image sits in a LinearLayout.
                val layoutParams =
                    imageView.layoutParams as LinearLayout.LayoutParams
                val orientation = getOrientation(activity)
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    layoutParams.width =
                        getDimensionOffset(
                            activity,
                            R.dimen.dp_181
                        )
                    layoutParams.height =
                        getDimensionOffset(
                            activity,
                            R.dimen.dp_150
                        )
                } else {
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                // Reassigning the params, not just mutating them, makes the view request a new
                // layout.
                imageView.layoutParams = layoutParams
            }
        }

        /**
         * Builds a white background whose pressed state shows the given color at alpha 33 out of
         * 255. The exit fade uses the system medium animation time.
         */
        fun createColorStateDrawable(color: Int): Drawable? {
            val pressedColor = Color.argb(
                33, Color.red(color), Color.green(color),
                Color.blue(color)
            )
            val colorStateDrawable = StateListDrawable()
            colorStateDrawable.setExitFadeDuration(Resources.getSystem().getInteger(android.R.integer.config_mediumAnimTime))
            val pressedDrawable = GradientDrawable()
            pressedDrawable.setColor(pressedColor)
            val defaultDrawable = GradientDrawable()
            defaultDrawable.setColor(Color.WHITE)
            colorStateDrawable.addState(
                intArrayOf(android.R.attr.state_pressed),
                pressedDrawable
            )
            colorStateDrawable.addState(
                intArrayOf(android.R.attr.state_selected),
                defaultDrawable
            )
            // States are matched in insertion order and the empty set matches everything, so this
            // fallback must stay last or it would shadow the pressed state.
            colorStateDrawable.addState(intArrayOf(), defaultDrawable)
            return colorStateDrawable
        }
    }
}
