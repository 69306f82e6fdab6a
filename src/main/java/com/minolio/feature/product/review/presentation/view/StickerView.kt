package com.minolio.feature.product.review.presentation.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

/**
 * 포토리뷰 이미지 위에 붙이는 스티커 한 개.
 * The view fills the whole canvas layout and draws its sticker image through a matrix. While
 * focused it shows a frame with a delete button on the top-left corner and a scale/rotate handle
 * on the bottom-right corner. The sticker is moved with one finger and scaled and rotated with
 * the handle or with two fingers.
 */
class StickerView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnStickerDeleteListener {
        fun onStickerDelete(stickerView: StickerView)
    }

    private enum class TouchMode { NONE, DRAG, HANDLE, PINCH }

    private var waterMark: Bitmap? = null
    private val stickerMatrix = Matrix()
    private val startMatrix = Matrix()
    private var isPlaced = false

    /** A new sticker starts selected, so its frame and buttons show at once. */
    private var isEditing = true
    private var deleteListener: OnStickerDeleteListener? = null

    private var touchMode = TouchMode.NONE
    private var lastX = 0f
    private var lastY = 0f
    private val pivot = PointF()
    private var startDistance = 0f
    private var startAngle = 0f

    private val density = resources.displayMetrics.density
    private val buttonRadius = 12f * density
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1.5f * density
        color = Color.WHITE
    }
    private val buttonPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.argb(204, 0, 0, 0)
    }
    private val buttonIconPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f * density
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
    }
    private val framePath = Path()

    /**
     * Where the sticker image sits in this view's coordinates, or null before a sticker image is
     * set.
     */
    val contentRect: RectF?
        get() {
            val bmp = waterMark ?: return null
            val rect = RectF(0f, 0f, bmp.width.toFloat(), bmp.height.toFloat())
            stickerMatrix.mapRect(rect)
            return rect
        }

    /**
     * The sticker alone, drawn at its place on a transparent bitmap of this view's size, without
     * frame or buttons.
     */
    val bitmap: Bitmap
        get() {
            val result = Bitmap.createBitmap(max(width, 1), max(height, 1), Bitmap.Config.ARGB_8888)
            waterMark?.let { Canvas(result).drawBitmap(it, stickerMatrix, bitmapPaint) }
            return result
        }

    /**
     * Sets the sticker image. It is placed in the middle of the view, its longer side a third of
     * the view's shorter side; until the view has a size the placing waits for onSizeChanged.
     */
    fun setWaterMark(bitmap: Bitmap) {
        waterMark = bitmap
        isPlaced = false
        if (width > 0 && height > 0) {
            placeSticker(bitmap)
        }
        invalidate()
    }

    fun setOnStickerDeleteListener(listener: OnStickerDeleteListener?) {
        deleteListener = listener
    }

    /**
     * Focus here means the sticker is selected for editing: only then are the frame and buttons
     * drawn and the buttons active.
     */
    override fun setFocusable(focusable: Boolean) {
        super.setFocusable(focusable)
        isEditing = focusable
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val bmp = waterMark ?: return
        if (!isPlaced && w > 0 && h > 0) {
            placeSticker(bmp)
        }
    }

    private fun placeSticker(bmp: Bitmap) {
        val longSide = max(bmp.width, bmp.height).toFloat()
        val scale = if (longSide > 0f) min(width, height) / 3f / longSide else 1f
        stickerMatrix.setScale(scale, scale)
        stickerMatrix.postTranslate((width - bmp.width * scale) / 2f, (height - bmp.height * scale) / 2f)
        isPlaced = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bmp = waterMark ?: return
        canvas.drawBitmap(bmp, stickerMatrix, bitmapPaint)
        if (!isEditing) return

        val corners = mappedCorners(bmp)
        framePath.reset()
        framePath.moveTo(corners[0], corners[1])
        framePath.lineTo(corners[2], corners[3])
        framePath.lineTo(corners[4], corners[5])
        framePath.lineTo(corners[6], corners[7])
        framePath.close()
        canvas.drawPath(framePath, framePaint)

        drawDeleteButton(canvas, corners[0], corners[1])
        drawHandleButton(canvas, corners[4], corners[5])
    }

    private fun drawDeleteButton(canvas: Canvas, cx: Float, cy: Float) {
        canvas.drawCircle(cx, cy, buttonRadius, buttonPaint)
        val arm = buttonRadius * 0.4f
        canvas.drawLine(cx - arm, cy - arm, cx + arm, cy + arm, buttonIconPaint)
        canvas.drawLine(cx - arm, cy + arm, cx + arm, cy - arm, buttonIconPaint)
    }

    private fun drawHandleButton(canvas: Canvas, cx: Float, cy: Float) {
        canvas.drawCircle(cx, cy, buttonRadius, buttonPaint)
        val arm = buttonRadius * 0.45f
        val head = buttonRadius * 0.25f
        // A diagonal double arrow.
        canvas.drawLine(cx - arm, cy - arm, cx + arm, cy + arm, buttonIconPaint)
        canvas.drawLine(cx - arm, cy - arm, cx - arm + head, cy - arm, buttonIconPaint)
        canvas.drawLine(cx - arm, cy - arm, cx - arm, cy - arm + head, buttonIconPaint)
        canvas.drawLine(cx + arm, cy + arm, cx + arm - head, cy + arm, buttonIconPaint)
        canvas.drawLine(cx + arm, cy + arm, cx + arm, cy + arm - head, buttonIconPaint)
    }

    /** The four corners of the sticker image (top-left, top-right, bottom-right, bottom-left). */
    private fun mappedCorners(bmp: Bitmap): FloatArray {
        val w = bmp.width.toFloat()
        val h = bmp.height.toFloat()
        val points = floatArrayOf(0f, 0f, w, 0f, w, h, 0f, h)
        stickerMatrix.mapPoints(points)
        return points
    }

    private fun isOnButton(x: Float, y: Float, cx: Float, cy: Float): Boolean =
        hypot(x - cx, y - cy) <= buttonRadius * 1.5f

    private fun angleOf(dx: Float, dy: Float): Float = Math.toDegrees(atan2(dy, dx).toDouble()).toFloat()

    /** Scales and rotates from the state saved in startMatrix, around pivot. */
    private fun applyScaleAndRotation(distance: Float, angle: Float) {
        if (startDistance <= 0f || distance <= 0f) return
        val scale = distance / startDistance
        stickerMatrix.set(startMatrix)
        stickerMatrix.postScale(scale, scale, pivot.x, pivot.y)
        stickerMatrix.postRotate(angle - startAngle, pivot.x, pivot.y)
    }

    /**
     * Touches outside the sticker are not taken, so they reach the sticker below or the layout.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val bmp = waterMark ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val x = event.x
                val y = event.y
                val corners = mappedCorners(bmp)
                touchMode = when {
                    isEditing && isOnButton(x, y, corners[0], corners[1]) -> {
                        deleteListener?.onStickerDelete(this)
                        return true
                    }
                    isEditing && isOnButton(x, y, corners[4], corners[5]) -> {
                        val center = floatArrayOf(bmp.width / 2f, bmp.height / 2f)
                        stickerMatrix.mapPoints(center)
                        pivot.set(center[0], center[1])
                        startMatrix.set(stickerMatrix)
                        startDistance = hypot(x - pivot.x, y - pivot.y)
                        startAngle = angleOf(x - pivot.x, y - pivot.y)
                        TouchMode.HANDLE
                    }
                    contentRect?.contains(x, y) == true -> TouchMode.DRAG
                    else -> return false
                }
                lastX = x
                lastY = y
                parent?.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                if (touchMode != TouchMode.NONE && event.pointerCount >= 2) {
                    val center = floatArrayOf(bmp.width / 2f, bmp.height / 2f)
                    stickerMatrix.mapPoints(center)
                    pivot.set(center[0], center[1])
                    startMatrix.set(stickerMatrix)
                    val dx = event.getX(1) - event.getX(0)
                    val dy = event.getY(1) - event.getY(0)
                    startDistance = hypot(dx, dy)
                    startAngle = angleOf(dx, dy)
                    touchMode = TouchMode.PINCH
                }
            }

            MotionEvent.ACTION_MOVE -> {
                when (touchMode) {
                    TouchMode.DRAG -> {
                        stickerMatrix.postTranslate(event.x - lastX, event.y - lastY)
                        lastX = event.x
                        lastY = event.y
                    }
                    TouchMode.HANDLE -> applyScaleAndRotation(
                        hypot(event.x - pivot.x, event.y - pivot.y),
                        angleOf(event.x - pivot.x, event.y - pivot.y)
                    )
                    TouchMode.PINCH -> if (event.pointerCount >= 2) {
                        val dx = event.getX(1) - event.getX(0)
                        val dy = event.getY(1) - event.getY(0)
                        applyScaleAndRotation(hypot(dx, dy), angleOf(dx, dy))
                    }
                    TouchMode.NONE -> Unit
                }
                invalidate()
            }

            // Lifting one of two fingers ends the gesture; a new touch starts the next one.
            MotionEvent.ACTION_POINTER_UP -> touchMode = TouchMode.NONE

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchMode = TouchMode.NONE
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return true
    }
}
