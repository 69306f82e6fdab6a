/*
 * Tiles a bitmap across the drawable's bounds, clipped to a rounded rectangle: a paint with a
 * repeating bitmap shader fills a rounded rect sized to the current bounds. Alpha and color filter
 * are set on that same paint, and each change redraws the drawable.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * Repeats [bitmap] over the bounds, clipped to a rounded rectangle with corner [radius] (px).
 */
class RoundedTileDrawable(bitmap: Bitmap, private val radius: Float) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
    }
    private val rect = RectF()

    override fun draw(canvas: Canvas) {
        // Bounds are copied on each draw, so a later setBounds changes the shape with no other
        // update.
        rect.set(bounds)
        canvas.drawRoundRect(rect, radius, radius, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
