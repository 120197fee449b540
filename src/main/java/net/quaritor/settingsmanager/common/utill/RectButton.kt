/*
 * Paints a filled rectangle with a centered icon and remembers where it was last drawn, so a later
 * touch inside that area reports the index to the callback. draw must run before handleTouch;
 * until then bounds is null and every touch returns false. Each draw overwrites bounds and
 * selectedIndex, so only the most recent position is hit-tested.
 */
package net.quaritor.settingsmanager.common.utill

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

class RectButton(private val context: Context,
                 private val iconResId: Int,
                 private val fillColor: Int,
                 private val listener: IntCallback) {

    private val resources: Resources = context.resources
    private var selectedIndex: Int = 0
    private var bounds: RectF? = null

    /**
     * A BitmapDrawable returns its own bitmap. Any other drawable is rendered once at its
     * intrinsic size onto a new ARGB_8888 bitmap.
     */
    private fun toBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        } else {
            val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }
    }

    fun handleTouch(x: Float, y:Float): Boolean {
        if (bounds != null) {
            if (bounds!!.contains(x, y)) {
                listener.onResult(selectedIndex)
                return true
            }
        }
        return false
    }


    fun draw(c: Canvas, rectF: RectF, index: Int) {
        val paint = Paint()
        paint.color = fillColor
        c.drawRect(rectF, paint)
        paint.color = Color.WHITE

        val rect = Rect()
        val bitmap = toBitmap(ContextCompat.getDrawable(context, iconResId)!!)
        val margin = 10f

        // The Rect stays empty, so textHeight is 0 and the icon top is centerY minus half of
        // (height + margin). For example, a 48px icon sits at centerY - 29.
        val textHeight = rect.height()
        println("left" + (rectF.left + rectF.right) + ".....R" + (rectF.top + rectF.bottom) / 2)
        // center the icon vertically together with the (empty) text area below it
        c.drawBitmap(bitmap, (rectF.centerX()) - bitmap.width / 2, (rectF.centerY()) - (bitmap.height + margin + textHeight) / 2, null)

        bounds = rectF
        selectedIndex = index
    }
}
