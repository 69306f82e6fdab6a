/*
 * Close icon button that is measured at exactly 24 dp square, whatever its layout params ask. The
 * spec is built once from the display density, for example 72 px at density 3. onMeasure passes it
 * to super.onMeasure as both width and height. The init block sets the close description, the icon
 * and a fixed tint.
 */
package com.minolio.base.presentation.csbot.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.roundToInt
import kr.co.minolio.R
import unnamed.ResourceUtil as ResourceHelper

class CSCloseBtn @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val fixedMeasureSpec = View.MeasureSpec.makeMeasureSpec(
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 24f, context.resources.displayMetrics
        ).roundToInt(), View.MeasureSpec.EXACTLY
    )

    init {
        contentDescription = context.getString(R.string.close)
        setImageResource(R.drawable.svg_close)
        imageTintList = ResourceHelper.getColorStateList(R.color.color_222222)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(fixedMeasureSpec, fixedMeasureSpec)
    }
}
