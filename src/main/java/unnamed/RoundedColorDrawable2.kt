/*
 * Draws a solid rounded rectangle whose fill comes from a color state list, with optional tinting
 * and an outline that matches the shape. Setting the radius or color refreshes the cached bounds
 * or paint and then invalidates. Bounds arrive through onBoundsChange, and state changes
 * re-resolve the paint color and the tint filter. draw applies the tint filter only during one
 * call, so a color filter set explicitly on the paint wins over tint.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

class RoundedColorDrawable2(radius: Float, color: ColorStateList?) : Drawable() {

    var radius: Float = radius
        set(value) {
            // Skipping an equal value avoids a needless bounds refresh and redraw.
            if (value == field) return
            field = value
            updateBounds()
            invalidateSelf()
        }

    /**
     * A null assignment is stored as transparent, so after construction the getter never returns
     * null.
     */
    var color: ColorStateList?
        get() = mBackground
        set(value) {
            updateBackground(value)
            invalidateSelf()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private val bounds: Rect = Rect()
    private val boundsF: RectF = RectF()

    private var tintColorFilter: PorterDuffColorFilter? = null

    private lateinit var mBackground: ColorStateList

    private var tintList: ColorStateList? = null
    /**
     * Defaults to SRC_IN, so a tint list set on its own recolors the fill while keeping its alpha.
     */
    private var tintMode: PorterDuff.Mode? = PorterDuff.Mode.SRC_IN
    /**
     * Kept so it can be reapplied after a state color change, since setting a paint color also
     * replaces the paint's alpha.
     */
    private var paintAlpha: Int? = null

    init {
        updateBackground(color)
    }

    private fun createTintColorFilter(
        tint: ColorStateList?, tintMode: PorterDuff.Mode?
    ): PorterDuffColorFilter? {
        if (tint == null || tintMode == null) {
            return null
        }
        // Resolves the tint for the drawable's current state, falling back to transparent.
        val color = tint.getColorForState(state, Color.TRANSPARENT)
        return PorterDuffColorFilter(color, tintMode)
    }

    private fun updateBackground(color: ColorStateList?) {
        this.mBackground = color ?: ColorStateList.valueOf(Color.TRANSPARENT)
        paint.color = this.mBackground.getColorForState(state, this.mBackground.defaultColor)
    }

    private fun updateBounds(bounds: Rect? = null) {
        // With no argument the drawable's current bounds are used, as when only the radius
        // changes.
        val rect: Rect = bounds ?: getBounds()
        boundsF.set(rect.left.toFloat(), rect.top.toFloat(), rect.right.toFloat(), rect.bottom.toFloat())
        this.bounds.set(rect)
    }

    override fun draw(canvas: Canvas) {
        val removeTint: Boolean
        val tintFilter = tintColorFilter
        if (tintFilter != null && paint.colorFilter == null) {
            paint.colorFilter = tintFilter
            removeTint = true
        } else {
            removeTint = false
        }
        canvas.drawRoundRect(boundsF, radius, radius, paint)
        // Restores the paint to having no filter, so the next draw again checks for an explicit
        // filter first.
        if (removeTint) {
            paint.colorFilter = null
        }
    }

    @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat"))
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun getOutline(outline: Outline) {
        // The outline uses the same bounds and radius as the drawn shape, so shadows and clipping
        // match it.
        outline.setRoundRect(bounds, radius)
    }

    override fun isStateful(): Boolean {
        val tint = tintList
        val isTintStateful = tint != null && tint.isStateful
        // Reports stateful if either color list or the base class is, so that state changes reach
        // onStateChange.
        return isTintStateful || mBackground.isStateful || super.isStateful()
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        updateBounds(bounds)
    }

    override fun onStateChange(stateSet: IntArray): Boolean {
        // For example, with a gray default and red when pressed, a pressed state yields red, so
        // colorChanged is true and a redraw is requested.
        val newColor = mBackground.getColorForState(stateSet, mBackground.defaultColor)
        val colorChanged = newColor != paint.color
        if (colorChanged) {
            paint.color = newColor
            paintAlpha?.let { paint.alpha = it }
        }
        val tint = tintList
        val mode = tintMode
        // With a tint set, the filter is rebuilt and true is returned every time, even if the tint
        // color is unchanged.
        return if (tint != null && mode != null) {
            tintColorFilter = createTintColorFilter(tint, mode)
            true
        } else {
            colorChanged
        }
    }

    override fun setAlpha(alpha: Int) {
        paintAlpha = alpha
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun setTintList(tint: ColorStateList?) {
        tintList = tint
        // A null tint or mode yields no filter, which turns tinting off.
        tintColorFilter = createTintColorFilter(tint, tintMode)
        invalidateSelf()
    }

    override fun setTintMode(tintMode: PorterDuff.Mode?) {
        this.tintMode = tintMode
        tintColorFilter = createTintColorFilter(tintList, tintMode)
        invalidateSelf()
    }
}
