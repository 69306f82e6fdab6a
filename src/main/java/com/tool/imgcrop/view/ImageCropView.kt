package com.tool.imgcrop.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView
import androidx.exifinterface.media.ExifInterface
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Shows an image under a fixed crop frame (rectangle or circle of a given aspect ratio). The
 * image is dragged and pinch-zoomed under the frame, never leaving part of the frame uncovered,
 * and [crop] cuts out what the frame shows.
 */
class ImageCropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** The drawable the view holds: the decoded bitmap of the image being cropped. */
    class CropDrawable(resources: Resources, bitmap: Bitmap) : BitmapDrawable(resources, bitmap)

    /** Cubic easing: [t] elapsed of [d] total, from [b] by the change [c]. */
    class Easing {
        fun easeOut(t: Double, b: Double, c: Double, d: Double): Double {
            val p = t / d - 1
            return c * (p * p * p + 1) + b
        }

        fun easeInOut(t: Double, b: Double, c: Double, d: Double): Double {
            var p = t / (d / 2)
            if (p < 1) return c / 2 * p * p * p + b
            p -= 2
            return c / 2 * (p * p * p + 2) + b
        }
    }

    val easing = Easing()

    private val drawMatrix = Matrix()
    private val frameRect = RectF()
    private val overlayPath = Path()
    private var aspectRatio = 1f
    private var circleFrame = false

    private val dimPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(153, 0, 0, 0) }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density * 1.5f
    }

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoomTo(currentScale() * detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (scaleDetector.isInProgress) return false
            translateBy(-distanceX.toDouble(), -distanceY.toDouble())
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            val current = currentScale()
            val target = if (current > minScale() * 1.5f) minScale() else minScale() * DOUBLE_TAP_ZOOM
            // EaseInOutAnimation eases its "x" from the current scale to the target and hands
            // the tap point on as the zoom centre.
            handler?.post(EaseInOutAnimation(ZOOM_DURATION_MS, System.currentTimeMillis(), this@ImageCropView, current, target - current, e.x, e.y))
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
    }

    /** Sets the frame: width/height ratio and whether it is drawn as a circle. */
    fun setCropFrame(ratioWidth: Int, ratioHeight: Int, circle: Boolean) {
        aspectRatio = if (ratioWidth > 0 && ratioHeight > 0) ratioWidth.toFloat() / ratioHeight else 1f
        circleFrame = circle
        updateFrame()
        fitToFrame()
    }

    /** Decodes the image at [uri] (sampled down to at most [MAX_BITMAP_SIZE], upright by its EXIF). */
    override fun setImageURI(uri: Uri?) {
        val bitmap = uri?.let { decodeBitmap(it) }
        if (bitmap == null) {
            setImageDrawable(null)
        } else {
            setImageDrawable(CropDrawable(resources, bitmap))
        }
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        if (isLaidOut) fitToFrame()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateFrame()
        fitToFrame()
    }

    /** Scales to [scale] (kept between the covering scale and [MAX_ZOOM] times it) around ([centerX], [centerY]). */
    fun zoomTo(scale: Float, centerX: Float, centerY: Float) {
        val current = currentScale()
        if (current <= 0f) return
        val target = scale.coerceIn(minScale(), minScale() * MAX_ZOOM)
        val delta = target / current
        drawMatrix.postScale(delta, delta, centerX, centerY)
        keepFrameCovered()
        imageMatrix = drawMatrix
        invalidate()
    }

    /** Moves the image by ([dx], [dy]), no further than keeps the frame covered. */
    fun translateBy(dx: Double, dy: Double) {
        drawMatrix.postTranslate(dx.toFloat(), dy.toFloat())
        keepFrameCovered()
        imageMatrix = drawMatrix
        invalidate()
    }

    /** The part of the image inside the frame, at the bitmap's own resolution; null without an image. */
    fun crop(circle: Boolean): Bitmap? {
        val source = (drawable as? BitmapDrawable)?.bitmap ?: return null
        val inverse = Matrix()
        if (!drawMatrix.invert(inverse)) return null
        val area = RectF(frameRect)
        inverse.mapRect(area)
        val left = area.left.roundToInt().coerceIn(0, source.width - 1)
        val top = area.top.roundToInt().coerceIn(0, source.height - 1)
        val width = area.width().roundToInt().coerceIn(1, source.width - left)
        val height = area.height().roundToInt().coerceIn(1, source.height - top)
        val cropped = Bitmap.createBitmap(source, left, top, width, height)
        if (!circle) return cropped
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        Canvas(output).drawOval(RectF(0f, 0f, width.toFloat(), height.toFloat()), paint)
        return output
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (drawable == null) return false
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (frameRect.isEmpty) return
        overlayPath.reset()
        overlayPath.fillType = Path.FillType.EVEN_ODD
        overlayPath.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        if (circleFrame) {
            overlayPath.addOval(frameRect, Path.Direction.CW)
            canvas.drawPath(overlayPath, dimPaint)
            canvas.drawOval(frameRect, framePaint)
        } else {
            overlayPath.addRect(frameRect, Path.Direction.CW)
            canvas.drawPath(overlayPath, dimPaint)
            canvas.drawRect(frameRect, framePaint)
        }
    }

    private fun updateFrame() {
        val margin = resources.displayMetrics.density * FRAME_MARGIN_DP
        val availableWidth = width - margin * 2
        val availableHeight = height - margin * 2
        if (availableWidth <= 0f || availableHeight <= 0f) {
            frameRect.setEmpty()
            return
        }
        var frameWidth = availableWidth
        var frameHeight = frameWidth / aspectRatio
        if (frameHeight > availableHeight) {
            frameHeight = availableHeight
            frameWidth = frameHeight * aspectRatio
        }
        val left = (width - frameWidth) / 2
        val top = (height - frameHeight) / 2
        frameRect.set(left, top, left + frameWidth, top + frameHeight)
    }

    /** Scales the image to just cover the frame and centres it on the frame. */
    private fun fitToFrame() {
        val d = drawable ?: return
        if (frameRect.isEmpty || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        val scale = minScale()
        drawMatrix.reset()
        drawMatrix.postScale(scale, scale)
        drawMatrix.postTranslate(
            frameRect.centerX() - d.intrinsicWidth * scale / 2,
            frameRect.centerY() - d.intrinsicHeight * scale / 2
        )
        imageMatrix = drawMatrix
        invalidate()
    }

    private fun minScale(): Float {
        val d = drawable ?: return 1f
        if (d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0 || frameRect.isEmpty) return 1f
        return max(frameRect.width() / d.intrinsicWidth, frameRect.height() / d.intrinsicHeight)
    }

    private fun currentScale(): Float {
        val values = FloatArray(9)
        drawMatrix.getValues(values)
        return values[Matrix.MSCALE_X]
    }

    /** Shifts the image back so that its bounds contain the frame. */
    private fun keepFrameCovered() {
        val d = drawable ?: return
        if (frameRect.isEmpty) return
        val bounds = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        drawMatrix.mapRect(bounds)
        var dx = 0f
        var dy = 0f
        if (bounds.left > frameRect.left) dx = frameRect.left - bounds.left
        if (bounds.right < frameRect.right) dx = frameRect.right - bounds.right
        if (bounds.top > frameRect.top) dy = frameRect.top - bounds.top
        if (bounds.bottom < frameRect.bottom) dy = frameRect.bottom - bounds.bottom
        if (dx != 0f || dy != 0f) drawMatrix.postTranslate(dx, dy)
    }

    private fun decodeBitmap(uri: Uri): Bitmap? = try {
        val resolver = context.contentResolver
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        while (max(bounds.outWidth, bounds.outHeight) / sample > MAX_BITMAP_SIZE) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        val bitmap = resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        val degrees = resolver.openInputStream(uri)?.use { ExifInterface(it).rotationDegrees } ?: 0
        if (bitmap != null && degrees != 0) {
            val rotation = Matrix().apply { postRotate(degrees.toFloat()) }
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, rotation, true)
        } else {
            bitmap
        }
    } catch (e: Exception) {
        null
    } catch (e: OutOfMemoryError) {
        null
    }

    companion object {
        private const val MAX_BITMAP_SIZE = 2048
        private const val MAX_ZOOM = 4f
        private const val DOUBLE_TAP_ZOOM = 2f
        private const val ZOOM_DURATION_MS = 300.0
        private const val FRAME_MARGIN_DP = 16f
    }
}
