/*
 * Groups a button's optional text, icon, fill and outline colors and a gradient drawable, and
 * exposes them as DebugDataSource debug rows. Gradient resource names are resolved through the
 * application's activity context.
 */
package unnamed

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.environs.SsgApplication
import com.tool.component.debug.ColorSetDebugColorUiData
import okhttp3.internal.toHexString

data class ButtonColorSet(
    @ColorInt var textColor : Int? = null,
    @ColorInt var iconColor : Int? = null,
    @ColorInt var fillColor : Int? = null,
    @ColorInt var outlineColor : Int? = null,
    @DrawableRes var fillColorGradient : Int? = null
): DebugDataSource {
    /**
     * True only when all five fields are null, so a zero gradient still counts as set.
     */
    override fun isEmpty(): Boolean {
        return textColor == null && iconColor == null && fillColor == null && outlineColor == null && fillColorGradient == null
    }

    /**
     * Always returns four rows in fixed order, and a null color leaves that row's value null.
     */
    override fun toDebugData(): ArrayList<ColorSetDebugColorUiData> {
        return arrayListOf(
            // A non-zero gradient drawable is shown by its resource name, otherwise the fill color as hex
            ColorSetDebugColorUiData("fillColor", fillColorGradient?.takeIf { it != 0 }?.let{ SsgApplication.sActivityContext.resources.getResourceName(it) } ?: fillColor?.let { it.toHexString() } ),
            ColorSetDebugColorUiData("outlineColor", outlineColor?.let { it.toHexString() } ),
            ColorSetDebugColorUiData("textColor", textColor?.let{ it.toHexString() } ),
            ColorSetDebugColorUiData("iconColor", iconColor?.let{ it.toHexString() } )
        )
    }
}
