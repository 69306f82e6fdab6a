/*
 * Reads chip colors from a styled attribute array into a new InputChipColorSet. Each of the text,
 * icon, fill and outline colors is copied only when its attribute is present, so a missing
 * attribute leaves the set's initial value in place. The object also exposes the ChipComponent
 * styleable array and the indices of three set-style attributes.
 */
package unnamed

import android.content.res.TypedArray
import android.graphics.Color
import unnamed.InputChipColorSet as ChipColorSet

internal data object ChipColorSetGenerator : ColorSetProvider<ChipColorSet> {
    override val attrsStyleableRes: IntArray = R.styleable.ChipComponent
    /**
     * Only exposed here; getColorSet never reads this index or the selected and disabled ones
     * below it.
     */
    val normalSetStyleableRes = R.styleable.ChipComponent_cc_normalSetStyle
    val selectedSetStyleableRes = R.styleable.ChipComponent_cc_selectedSetStyle
    val disabledSetStyleableRes = R.styleable.ChipComponent_cc_disabledSetStyle

    /**
     * Because hasValue guards every read, the Color.BLACK and Color.TRANSPARENT defaults passed to
     * getColor are never returned.
     */
    override fun getColorSet(styledAttributes: TypedArray) = ChipColorSet().also { set ->
        if (styledAttributes.hasValue(R.styleable.ChipComponent_android_textColor)) {
            set.textColor = styledAttributes.getColor(
                R.styleable.ChipComponent_android_textColor, Color.BLACK
            )
        }

        if (styledAttributes.hasValue(R.styleable.ChipComponent_cc_iconColor)) {
            set.iconColor = styledAttributes.getColor(
                R.styleable.ChipComponent_cc_iconColor, Color.BLACK
            )
        }

        if (styledAttributes.hasValue(R.styleable.ChipComponent_cc_fillColor)) {
            set.fillColor = styledAttributes.getColor(
                R.styleable.ChipComponent_cc_fillColor, Color.TRANSPARENT
            )
        }

        if (styledAttributes.hasValue(R.styleable.ChipComponent_cc_outlineColor)) {
            set.outlineColor = styledAttributes.getColor(
                R.styleable.ChipComponent_cc_outlineColor, Color.TRANSPARENT
            )
        }
    }
}
