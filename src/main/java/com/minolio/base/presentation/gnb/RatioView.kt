/*
 * Lays out a FrameLayout whose height always follows its width divided by an aspect ratio. The
 * ratio comes from the viewAspectRatio attribute, or 1 when the attribute is absent.
 */
package com.minolio.base.presentation.gnb

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import kr.co.minolio.R

class RatioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        const val DEFAULT_RATIO = 1.0f
    }

    /**
     * Assigning this alone does not trigger a new measure pass.
     */
    var ratio = DEFAULT_RATIO

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.RatioView,
        ).run {
            ratio = getFloat(R.styleable.RatioView_viewAspectRatio, DEFAULT_RATIO)
            // The typed array is recycled as soon as the single value is read.
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val modifyWidthSpec = widthMeasureSpec

        // Height is derived from the measured width and the aspect ratio.
        val sizeWidth = MeasureSpec.getSize(modifyWidthSpec)
        // For example width 1080 with ratio 1.5 gives 720.
        val calcHeight = (sizeWidth * (1f / ratio)).toInt()
        val modifyHeightSpec = MeasureSpec.makeMeasureSpec(calcHeight, MeasureSpec.EXACTLY)

        // The width spec goes through unchanged and the height is forced EXACTLY.
        super.onMeasure(modifyWidthSpec, modifyHeightSpec)
    }
}
