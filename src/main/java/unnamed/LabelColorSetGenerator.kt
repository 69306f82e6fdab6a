/*
 * Builds a LabelColorSet from a TypedArray read with the LabelComponent styleable that
 * attrsStyleableRes exposes. It copies the text, icon, fill and outline colors.
 */
package unnamed

import android.content.res.TypedArray
import android.graphics.Color

data object LabelColorSetGenerator : ColorSetProvider<LabelColorSet> {
    private val labelComponentStyleable: IntArray = R.styleable.LabelComponent

    override fun getColorSet(styledAttributes: TypedArray): LabelColorSet {
        val colorSet = LabelColorSet()
        var colorId2 = R.styleable.LabelComponent_android_textColor
        // Each color is copied only when hasValue reports the attribute, so attributes that are
        // absent leave the LabelColorSet defaults in place.
        if (styledAttributes.hasValue(colorId2)) {
            colorSet.textColor = styledAttributes.getColor(colorId2, Color.BLACK)
        }
        colorId2 = R.styleable.LabelComponent_lc_iconColor
        if (styledAttributes.hasValue(colorId2)) {
            colorSet.iconColor = styledAttributes.getColor(colorId2, Color.BLACK)
        }
        colorId2 = R.styleable.LabelComponent_lc_fillColor
        if (styledAttributes.hasValue(colorId2)) {
            // Fill and outline fall back to fully transparent.
            colorSet.fillColor = styledAttributes.getColor(colorId2, Color.TRANSPARENT)
        }
        colorId2 = R.styleable.LabelComponent_lc_outlineColor
        if (styledAttributes.hasValue(colorId2)) {
            colorSet.outlineColor = styledAttributes.getColor(colorId2, Color.TRANSPARENT)
        }
        return colorSet
    }

    /**
     * Callers must obtain the TypedArray with this array, because the indices used above are
     * positions within R.styleable.LabelComponent.
     */
    override val attrsStyleableRes: IntArray
        get() = labelComponentStyleable
}
