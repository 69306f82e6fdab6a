/*
 * Holds optional text, icon, fill and outline colors for a label and exposes them as debug rows
 * with hexadecimal values.
 */
package unnamed

import androidx.annotation.ColorInt
import com.tool.component.debug.ColorSetDebugColorUiData
import okhttp3.internal.toHexString

/**
 * 색상 정보
 */
data class LabelColorSet(
    @ColorInt var textColor: Int? = null,
    @ColorInt var iconColor: Int? = null,
    @ColorInt var fillColor: Int? = null,
    @ColorInt var outlineColor: Int? = null
) : DebugDataSource {

    /**
     * True only when all four colors are unset.
     */
    override fun isEmpty(): Boolean =
        textColor == null && iconColor == null && fillColor == null && outlineColor == null

    /**
     * Rows are ordered fill, outline, text, icon, and an unset color gives a null value.
     */
    override fun toDebugData() = arrayListOf(
        ColorSetDebugColorUiData("fillColor", fillColor?.toHexString()),
        ColorSetDebugColorUiData("outlineColor", outlineColor?.toHexString()),
        ColorSetDebugColorUiData("textColor", textColor?.toHexString()),
        ColorSetDebugColorUiData("iconColor", iconColor?.toHexString()),
    )
}
