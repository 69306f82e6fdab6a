package com.minolio.feature.product.unit.view.component

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import kotlin.math.roundToInt
import unnamed.ScreenContext
import unnamed.UnitSetResolver

/**
 * 프로덕트 > 리뷰 별점: the star and review count line of a product unit. The holders set the text
 * that ProductUnit.reviewInfo holds, and hide the view when there is none.
 */
class ProdUnitStarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        maxLines = 1
    }

    /** The line height follows the unit set, as the benefit rows do: 16dp for food, else 20dp. */
    fun initView(bridgeCallback: ScreenContext?) {
        minimumHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            if (UnitSetResolver.getUnitSet(bridgeCallback) == GlobalUnitSet.FOOD) 16f else 20f,
            resources.displayMetrics
        ).roundToInt()
    }
}
