package com.minolio.feature.abcmm.presentation.view.blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Shows a blurred copy of what the view given to [setupWith] draws behind it (the banner image
 * under the title box). The copy is drawn at 1/radius of the size and stretched back with
 * filtering, which smooths it by about the radius.
 */
class BlurView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var blurRoot: ViewGroup? = null
    private var blurRadius = 16f
    private var blurBitmap: Bitmap? = null
    private var isDrawingRoot = false
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    init {
        setWillNotDraw(false)
    }

    fun setupWith(root: ViewGroup): BlurView {
        blurRoot = root
        invalidate()
        return this
    }

    fun setBlurRadius(radius: Float): BlurView {
        blurRadius = radius
        invalidate()
        return this
    }

    override fun onDraw(canvas: Canvas) {
        val root = blurRoot
        // The root may hold this view: drawing it again from inside its own draw is skipped.
        if (root != null && !isDrawingRoot && width > 0 && height > 0) {
            val scale = 1f / blurRadius.coerceAtLeast(1f)
            val w = (width * scale).toInt().coerceAtLeast(1)
            val h = (height * scale).toInt().coerceAtLeast(1)
            val bitmap = blurBitmap?.takeIf { it.width == w && it.height == h }
                ?: Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { blurBitmap = it }
            bitmap.eraseColor(0)
            val own = IntArray(2).also { getLocationInWindow(it) }
            val rootAt = IntArray(2).also { root.getLocationInWindow(it) }
            val bitmapCanvas = Canvas(bitmap)
            bitmapCanvas.scale(scale, scale)
            bitmapCanvas.translate((rootAt[0] - own[0]).toFloat(), (rootAt[1] - own[1]).toFloat())
            isDrawingRoot = true
            try {
                root.draw(bitmapCanvas)
            } finally {
                isDrawingRoot = false
            }
            canvas.drawBitmap(bitmap, null, Rect(0, 0, width, height), paint)
        }
        super.onDraw(canvas)
    }
}
