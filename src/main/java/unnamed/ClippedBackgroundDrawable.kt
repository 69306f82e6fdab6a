/*
 * Wraps another drawable so it can be drawn inside rounded corners. Bounds are passed on to the
 * inner drawable, and the clip path is rebuilt whenever bounds, type or radius change, so draw and
 * getOutline use the current shape. Alpha and color filter go straight to the inner drawable, and
 * a null drawable draws nothing.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * Draws [drawable] over the whole bounds. With [Type.CLIPPING] the drawing is clipped to a
 * rounded rectangle of the set radius, and the outline follows the same corners.
 */
class ClippedBackgroundDrawable(private val drawable: Drawable?) : Drawable() {

    enum class Type {
        CLIPPING,
    }

    /**
     * Null until setType, so by default nothing is clipped and the outline is the default one.
     */
    private var type: Type? = null
    private var radius = 0f
    private val clipPath = Path()

    fun setType(type: Type) {
        this.type = type
        updateClipPath(bounds)
        invalidateSelf()
    }

    fun setRadius(radius: Int) {
        this.radius = radius.toFloat()
        updateClipPath(bounds)
        invalidateSelf()
    }

    private fun updateClipPath(bounds: Rect) {
        clipPath.reset()
        // The radius is capped at half the shorter side, so a large radius gives pill ends.
        val r = minOf(radius, bounds.width() / 2f, bounds.height() / 2f)
        clipPath.addRoundRect(RectF(bounds), r, r, Path.Direction.CW)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        drawable?.bounds = bounds
        updateClipPath(bounds)
    }

    override fun draw(canvas: Canvas) {
        val inner = drawable ?: return
        if (type == Type.CLIPPING) {
            // Save and restore keep the clip from leaking into whatever the canvas draws next.
            val save = canvas.save()
            canvas.clipPath(clipPath)
            inner.draw(canvas)
            canvas.restoreToCount(save)
        } else {
            inner.draw(canvas)
        }
    }

    override fun getOutline(outline: Outline) {
        if (type == Type.CLIPPING) {
            // Same cap as the clip path: a 100x40 bound with radius 30 gets corners of 20.
            outline.setRoundRect(bounds, minOf(radius, bounds.width() / 2f, bounds.height() / 2f))
        } else {
            super.getOutline(outline)
        }
    }

    override fun setAlpha(alpha: Int) {
        drawable?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable?.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * -1 means no intrinsic size, also when there is no inner drawable.
     */
    override fun getIntrinsicWidth(): Int = drawable?.intrinsicWidth ?: -1

    override fun getIntrinsicHeight(): Int = drawable?.intrinsicHeight ?: -1
}
