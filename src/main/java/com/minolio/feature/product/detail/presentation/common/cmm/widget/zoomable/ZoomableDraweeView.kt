package com.minolio.feature.product.detail.presentation.common.cmm.widget.zoomable

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import com.facebook.drawee.interfaces.DraweeController
import com.facebook.drawee.view.SimpleDraweeView

/**
 * SimpleDraweeView whose image can be zoomed by pinch and panned by drag ([zoomableController]),
 * with taps handed to the listener set by [setTapListener] (e.g. double-tap zoom).
 */
class ZoomableDraweeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimpleDraweeView(context, attrs, defStyleAttr) {

    val zoomableController = ZoomableImageController(context)

    private var tapDetector: GestureDetector? = null
    private var allowTouchInterceptionWhileZoomed = true

    private val tempViewBounds = RectF()
    private val tempImageBounds = RectF()

    init {
        zoomableController.onTransformChanged = { invalidate() }
    }

    /** When false, the parent may not take touches (e.g. a pager's swipe) while the image is zoomed. */
    fun setAllowTouchInterceptionWhileZoomed(allow: Boolean) {
        allowTouchInterceptionWhileZoomed = allow
    }

    fun setTapListener(listener: GestureDetector.SimpleOnGestureListener) {
        tapDetector = GestureDetector(context, listener).apply {
            setOnDoubleTapListener(listener)
        }
    }

    override fun setController(draweeController: DraweeController?) {
        // A new image starts fitted in the view.
        zoomableController.reset()
        super.setController(draweeController)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateBounds()
    }

    override fun onDraw(canvas: Canvas) {
        updateBounds()
        val saveCount = canvas.save()
        canvas.concat(zoomableController.getTransform())
        super.onDraw(canvas)
        canvas.restoreToCount(saveCount)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Taps that the tap listener takes (a double-tap drag zoom) are not also panned.
        val handledByTap = tapDetector?.onTouchEvent(event) ?: false
        if (!handledByTap) {
            zoomableController.onTouchEvent(event)
        }
        if (!allowTouchInterceptionWhileZoomed) {
            val zoomed = zoomableController.isZoomed
            parent?.requestDisallowInterceptTouchEvent(zoomed || event.pointerCount > 1)
        }
        return true
    }

    private fun updateBounds() {
        tempViewBounds.set(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            (width - paddingRight).toFloat(),
            (height - paddingBottom).toFloat()
        )
        zoomableController.setViewBounds(tempViewBounds)
        if (hasHierarchy()) {
            hierarchy.getActualImageBounds(tempImageBounds)
            zoomableController.setImageBounds(tempImageBounds)
        }
    }
}
