/*
 * Base card layout for bot units: each subclass receives its data, possibly null, through setData,
 * and every instance gets fixed inner padding at construction. 12 dp horizontal and 18 dp vertical
 * are converted with the screen density and rounded, for example to 36 and 54 px at density 3.
 */
package com.minolio.base.presentation.csbot.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import com.minolio.base.presentation.common.widget.ConstraintCardLayout
import kotlin.math.roundToInt

abstract class CSAbstractUnitView<DATA> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintCardLayout(context, attrs, defStyleAttr) {

    abstract fun setData(data: DATA?)

    init {
        val horizontalPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics).roundToInt()
        val verticalPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 18f, context.resources.displayMetrics).roundToInt()
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }
}
