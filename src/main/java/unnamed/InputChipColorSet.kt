/*
 * Holds five optional chip colors and shows them as debug data. isEmpty is true only when all five
 * are null. toDebugData lists them in a fixed order: fill, outline, text, icon, then line.
 */
package unnamed

import androidx.annotation.ColorInt
import com.tool.component.debug.ColorSetDebugColorUiData
import okhttp3.internal.toHexString

data class InputChipColorSet(
    @ColorInt var textColor: Int? = null,
    @ColorInt var iconColor: Int? = null,
    @ColorInt var fillColor: Int? = null,
    @ColorInt var outlineColor: Int? = null,
    @ColorInt var lineColor: Int? = null,
) : DebugDataSource {

    override fun isEmpty(): Boolean {
        return textColor == null
                && iconColor == null
                && fillColor == null
                && outlineColor == null
                && lineColor == null
    }

    /**
     * Each value becomes an unpadded lowercase hex string of the ARGB int, so opaque black gives
     * ff000000; an unset color gives null.
     */
    override fun toDebugData(): ArrayList<ColorSetDebugColorUiData> {
        return arrayListOf(
            ColorSetDebugColorUiData("fillColor", fillColor?.toHexString()),
            ColorSetDebugColorUiData("outlineColor", outlineColor?.toHexString()),
            ColorSetDebugColorUiData("textColor", textColor?.toHexString()),
            ColorSetDebugColorUiData("iconColor", iconColor?.toHexString()),
            ColorSetDebugColorUiData("lineColor", lineColor?.toHexString()),
        )
    }
}
