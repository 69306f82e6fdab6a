/*
 * Draws a filled rounded rectangle whose fill comes from a background ColorStateList and whose
 * optional tint is applied as a PorterDuffColorFilter. The fill colour is resolved for the current
 * state in updateBackground and again in onStateChange, while the tint filter is rebuilt whenever
 * the tint list, the tint mode or the state changes. draw applies the tint filter only while no
 * external colour filter is set, and getOutline reports the same rounded shape as the drawn one.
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
import android.os.Build.VERSION_CODES

import androidx.annotation.RequiresApi

/**
 * Drawable that draws a rounded rectangle and allows using [DrawableCompat.setTintList]
 * and other similar methods on API 21+.
 */
@RequiresApi(VERSION_CODES.LOLLIPOP)
class RoundRectTintDrawable(
    private val cornerRadius: Float,
    backgroundTint: ColorStateList?
) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)

    /**
     * A float copy of the bounds is used for drawing and an int copy for the outline; both are
     * updated together in onBoundsChange, and both stay empty until the first bounds are set.
     */
    private val bounds = RectF()
    private val boundsRect = Rect()

    private lateinit var background: ColorStateList
    private var tintList: ColorStateList? = null
    /**
     * SRC_IN makes the tint colour replace the fill while keeping the fill's alpha mask.
     */
    private var tintMode: PorterDuff.Mode? = PorterDuff.Mode.SRC_IN

    private var tintFilter: PorterDuffColorFilter? = null
    /**
     * Stored because setting paint.color also overwrites alpha; onStateChange reapplies it after a
     * colour change.
     */
    private var paintAlpha: Int? = null

    init {
        updateBackground(backgroundTint)
    }

    fun updateBackground(backgroundTint: ColorStateList?) {
        // A null tint falls back to transparent, so nothing visible is drawn.
        val ctl = backgroundTint ?: ColorStateList.valueOf(Color.TRANSPARENT)
        this.background = ctl

        paint.color = ctl.getColorForState(state, ctl.defaultColor)
    }

    override fun draw(canvas: Canvas) {
        var clearFilter = false
        // An external filter from setColorFilter takes precedence. The tint filter is attached
        // only for this draw and removed afterwards, so the paint's filter stays null and the next
        // draw checks again.
        if (tintFilter != null && paint.getColorFilter() == null) {
            clearFilter = true
            paint.setColorFilter(tintFilter)
        }

        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint)

        if (clearFilter) {
            paint.setColorFilter(null)
        }
    }

    override fun setAlpha(alpha: Int) {
        paintAlpha = alpha
        paint.setAlpha(alpha)
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.setColorFilter(colorFilter)
    }

    /**
     * Always reports translucent, whatever the colours are.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun isStateful() =
        tintList?.isStateful == true 
                 || 
                 background.isStateful
                 ||
                 super.isStateful()

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        this.bounds.set(bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat())
        boundsRect.set(bounds)
    }

    /**
     * Example: on a press, if the background gives a different colour, the paint takes it and any
     * stored alpha is reapplied. When both tint list and mode are set, the filter is rebuilt and
     * true is returned even if nothing changed.
     */
    override fun onStateChange(state: IntArray): Boolean {
        val prevColor = paint.color
        val newBgColor = background.getColorForState(state, background.defaultColor)
        val needInvalidation = newBgColor != prevColor
        if (needInvalidation) {
            paint.color = newBgColor
            paintAlpha?.let { paint.alpha = it }
        }

        tintList?.let { tt ->
            tintMode?.let { tm ->
                val currentColor = tt.getColorForState(getState(), 0)
                tintFilter = PorterDuffColorFilter(currentColor, tm)

                return true
            }
        }

        return needInvalidation
    }

    override fun getOutline(outline: Outline) {
        outline.setRoundRect(boundsRect, cornerRadius)
    }

    override fun setTintList(tint: ColorStateList?) {
        this.tintList = tint

        val tm = tintMode

        // A null tint or a null mode clears the filter. Otherwise the filter uses the tint colour
        // for the current state, and invalidateSelf then redraws.
        tintFilter = if (tint == null || tm == null) {
            null
        } else {
            PorterDuffColorFilter(tint.getColorForState(getState(), Color.TRANSPARENT), tm)
        }

        invalidateSelf()
    }

    override fun setTintMode(tintMode: PorterDuff.Mode?) {
        this.tintMode = tintMode

        val tint = tintList
        tintFilter = if (tint == null || tintMode == null) {
            null
        } else {
            PorterDuffColorFilter(tint.getColorForState(getState(), Color.TRANSPARENT), tintMode)
        }

        invalidateSelf()
    }
}
