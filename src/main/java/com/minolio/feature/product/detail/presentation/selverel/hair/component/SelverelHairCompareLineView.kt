/*
 * Draws a vertical comparison line at a horizontal position stored as a fraction of the view's
 * width, and lets the user drag it. onTouchEvent passes each touch to a gesture detector. Its down
 * and scroll callbacks turn the touch x into compareRatio, notify the two-way binding listener and
 * redraw.
 */
package com.minolio.feature.product.detail.presentation.selverel.hair.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import androidx.databinding.InverseBindingListener
import unnamed.DensityUtils

class SelverelHairCompareLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Ranges from 0 to 1. At 0 the line is hidden, because onDraw only draws above 0.
     */
    var compareRatio = 0f
    var isCompareEnabled: Boolean = false
    var inverseBindingListener: InverseBindingListener? = null
    private var compareLinePaint: Paint
    var color = Color.parseColor("#ccfafafa")
    var compareWidth = DensityUtils.dpToPxInFloat(context, 2f)
    private val gestureDetector = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            updateCompareRatio(e)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            updateCompareRatio(e2)
            return true
        }

        private fun updateCompareRatio(e2: MotionEvent?) {
            if (isCompareEnabled && e2 != null) {
                val ratio = e2.x / width
                // A touch outside the view, such as x = -5, gives a ratio outside the range and is
                // ignored, so the line keeps its last position.
                if (ratio in 0f..1f) {
                    compareRatio = ratio
                    inverseBindingListener?.onChange()
                    invalidate()
                }
            }
        }
    })

    init {
        compareLinePaint = Paint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            // color and compareWidth are read only once, here, so later changes to them don't
            // reach the paint.
            color = this@SelverelHairCompareLineView.color
            strokeWidth = compareWidth

        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isCompareEnabled && compareRatio > 0) {
            canvas.drawLine(
                compareRatio * width,
                paddingTop.toFloat(), compareRatio * width,
                (height - paddingBottom).toFloat(), compareLinePaint
            )
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }
}
