/*
 * Draws a horizontal progress bar as two filled rectangles over ProgressBar's own drawing: a
 * full-width background track and a bar whose width is the view width scaled by progress over max.
 * Colours and top/bottom insets come from styled XML attributes, with gray defaults and zero
 * insets. The built-in tints are made transparent so that only the custom rectangles show.
 */
package com.minolio.feature.abcmm.presentation.view.progress

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import kr.co.minolio.R

class StoreHorizontalProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {
    /**
     * Pixel insets from the top and bottom edges; the track spans from backgroundTop down to
     * measuredHeight minus backgroundBottom.
     */
    private var backgroundTop: Int = 0
    private var backgroundBottom: Int = 0

    /**
     * Separate insets for the progress rectangle, so it can be thinner or thicker than the track.
     */
    private var progressTop: Int = 0
    private var progressBottom: Int = 0
    private var backgroundPaint: Paint? = null

    private var progressPaint: Paint? = null

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.StoreHorizontalProgressBar
        ).apply {
            backgroundPaint = Paint().apply {
                color = getColor(
                    R.styleable.StoreHorizontalProgressBar_spb_backgroundColor,
                    ResourcesCompat.getColor(this@StoreHorizontalProgressBar.resources, R.color.gray300, null)
                )
                style = Paint.Style.FILL
            }
            progressPaint = Paint().apply {
                color = getColor(
                    R.styleable.StoreHorizontalProgressBar_spb_progressColor,
                    ResourcesCompat.getColor(this@StoreHorizontalProgressBar.resources, R.color.gray900, null)
                )
                style = Paint.Style.FILL
            }
            backgroundTop =
                getDimensionPixelSize(R.styleable.StoreHorizontalProgressBar_spb_backgroundTop, 0)
            backgroundBottom =
                getDimensionPixelSize(R.styleable.StoreHorizontalProgressBar_spb_backgroundBottom, 0)
            progressTop =
                getDimensionPixelSize(R.styleable.StoreHorizontalProgressBar_spb_progressTop, 0)
            progressBottom =
                getDimensionPixelSize(R.styleable.StoreHorizontalProgressBar_spb_progressBottom, 0)
            // Every attribute is read before the TypedArray is recycled.
            recycle()
        }
        applyTints()
    }

    // 기본 ProgressBar 그리기는 투명하게 하고 onDraw에서 직접 그린다
    private fun applyTints() {
        backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        progressTintList = ColorStateList.valueOf(Color.TRANSPARENT)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        backgroundPaint?.let { paint ->
            canvas.drawRect(
                0f,
                backgroundTop.toFloat(),
                measuredWidth.toFloat(),
                measuredHeight.toFloat() - backgroundBottom,
                paint
            )
        }
        // Drawn after the track so it sits on top; its right edge is measuredWidth times progress
        // over max, so a width of 300 with progress 40 and max 100 gives a bar 120 px wide.
        progressPaint?.let { paint ->
            canvas.drawRect(
                0f,
                progressTop.toFloat(),
                measuredWidth * (progress.toFloat() / max.toFloat()),
                measuredHeight.toFloat() - progressBottom,
                paint
            )
        }
    }

    /**
     * No invalidate is called here, so the new colour shows on the next draw.
     */
    fun setBackgroundPaintColor(@ColorInt color: Int) {
        backgroundPaint?.color = color
    }

    fun setProgressPaintColor(@ColorInt color: Int) {
        progressPaint?.color = color
    }
}
