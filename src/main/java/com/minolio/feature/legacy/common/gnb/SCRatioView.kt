/*
 * A FrameLayout whose height follows its width through an aspect ratio. The ratio is read from the
 * RatioView_viewAspectRatio attribute and defaults to 1.
 */
package com.minolio.feature.legacy.common.gnb

import android.content.Context
import android.util.AttributeSet
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import kr.co.minolio.R

class SCRatioView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_RATIO = 1.0F
    }

    private var aspectRatio = DEFAULT_RATIO

    var ratio: Float
    get() = aspectRatio
    set(value) {
        // Only stores the value; it takes effect at the next measure pass.
        aspectRatio = value
    }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RatioView)

        aspectRatio = array.getFloat(R.styleable.RatioView_viewAspectRatio, DEFAULT_RATIO)

        array.recycle()
    }

    // Height is the measured width divided by the aspect ratio
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Example: width 300 at ratio 1.5 gives 300 × (1/1.5) = 200, forced as an exact height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((width * (1 / aspectRatio)).toInt(), MeasureSpec.EXACTLY))
    }

}
