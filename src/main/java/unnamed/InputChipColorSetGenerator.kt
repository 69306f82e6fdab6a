/*
 * Builds an input chip color set from a styled-attribute array. Each of five color attributes is
 * copied onto a fresh ChipColorSet only when the array holds a value for it. Attributes that are
 * left unset keep the initial values of ChipColorSet.
 */
package unnamed

import android.content.res.TypedArray
import android.graphics.Color
import unnamed.ColorSetProvider as ColorSetGenerator
import unnamed.InputChipColorSet as ChipColorSet

data object InputChipColorSetGenerator : ColorSetGenerator<ChipColorSet> {

    /**
     * Styleable array that the caller has to obtain the TypedArray with, because every index read
     * in getColorSet belongs to it.
     */
    override val attrsStyleableRes: IntArray = R.styleable.InputChipComponent

    override fun getColorSet(styledAttributes: TypedArray): ChipColorSet {
        return ChipColorSet().apply {
            // The fallback colors passed to getColor are never used here, since each read is
            // guarded by hasValue.
            if (styledAttributes.hasValue(R.styleable.InputChipComponent_android_textColor)) {
                textColor = styledAttributes.getColor(R.styleable.InputChipComponent_android_textColor, Color.BLACK)
            }
            if (styledAttributes.hasValue(R.styleable.InputChipComponent_icc_iconColor)) {
                iconColor = styledAttributes.getColor(R.styleable.InputChipComponent_icc_iconColor, Color.BLACK)
            }
            if (styledAttributes.hasValue(R.styleable.InputChipComponent_icc_fillColor)) {
                fillColor = styledAttributes.getColor(R.styleable.InputChipComponent_icc_fillColor, Color.TRANSPARENT)
            }
            if (styledAttributes.hasValue(R.styleable.InputChipComponent_icc_outlineColor)) {
                outlineColor = styledAttributes.getColor(R.styleable.InputChipComponent_icc_outlineColor, Color.TRANSPARENT)
            }
            if (styledAttributes.hasValue(R.styleable.InputChipComponent_icc_lineColor)) {
                lineColor = styledAttributes.getColor(R.styleable.InputChipComponent_icc_lineColor, Color.TRANSPARENT)
            }
        }
    }

}
