/*
 * Turns a ButtonComponent TypedArray into a ButtonColorSet, assigning only the colors whose
 * attributes are present, so any missing attribute leaves that field at ButtonColorSet's own
 * default. attrsStyleableRes exposes the styleable array that the indices read in getColorSet
 * belong to.
 */
package unnamed

import android.content.res.TypedArray
import android.graphics.Color

data object ButtonColorSetGenerator : ColorSetProvider<ButtonColorSet> {
    private val buttonStyleableAttrs = R.styleable.ButtonComponent

    override val attrsStyleableRes: IntArray get() = buttonStyleableAttrs

    override fun getColorSet(styledAttributes: TypedArray): ButtonColorSet {
        return ButtonColorSet().also {
            if (styledAttributes.hasValue(R.styleable.ButtonComponent_android_textColor)) {
                // Because hasValue is checked first, the Color.BLACK fallback here and below is
                // never used.
                it.textColor = styledAttributes.getColor(
                    R.styleable.ButtonComponent_android_textColor,
                    Color.BLACK
                )
            }
            if (styledAttributes.hasValue(R.styleable.ButtonComponent_bc_iconColor)) {
                it.iconColor = styledAttributes.getColor(
                    R.styleable.ButtonComponent_bc_iconColor,
                    Color.BLACK
                )
            }

            // A gradient resource wins over a plain fill: when both are set, fillColor is left
            // untouched and only fillColorGradient is assigned.
            if (styledAttributes.hasValue(R.styleable.ButtonComponent_bc_fillColorGradient)) {
                it.fillColorGradient = styledAttributes.getResourceId(
                    R.styleable.ButtonComponent_bc_fillColorGradient, 0
                )
            } else if (styledAttributes.hasValue(R.styleable.ButtonComponent_bc_fillColor)) {
                it.fillColor = styledAttributes.getColor(
                    R.styleable.ButtonComponent_bc_fillColor,
                    Color.TRANSPARENT
                )
            }

            if (styledAttributes.hasValue(R.styleable.ButtonComponent_bc_outlineColor)) {
                it.outlineColor = styledAttributes.getColor(
                    R.styleable.ButtonComponent_bc_outlineColor,
                    Color.TRANSPARENT
                )
            }
        }
    }
}
