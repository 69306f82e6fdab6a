package com.minolio.base.presentation.csbot.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import kr.co.minolio.R
import kotlin.math.roundToInt

/** The setting button of the CS bot chat header; 24dp square like CSCloseBtn. */
class CSSettingBtn @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val fixedMeasureSpec = View.MeasureSpec.makeMeasureSpec(
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 24f, context.resources.displayMetrics
        ).roundToInt(), View.MeasureSpec.EXACTLY
    )

    init {
        contentDescription = context.getString(R.string.setting)
        setImageResource(R.drawable.svg_setting)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(fixedMeasureSpec, fixedMeasureSpec)
    }
}
