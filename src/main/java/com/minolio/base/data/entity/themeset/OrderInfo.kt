/*
 * Holds one order label read from JSON. Its style arrives as a single underscore-separated string
 * that is parsed into a UiOption the first time uiOption is read. The result is then cached in a
 * private field, so later reads skip parsing.
 */
package com.minolio.base.data.entity.themeset

import android.graphics.Color
import com.google.gson.annotations.SerializedName
import unnamed.CornerType as BgShape
import unnamed.BackgroundType as BgType
import unnamed.LabelSize as TextSizeType
import unnamed.toColorIntSafe

data class OrderInfo(
    val key: String,
    val txt: String?,
    val iconOption: IconOption?,
    @SerializedName("uiOption")
    private val uiOptionStr: String,
) {

    private var _uiOption : UiOption? = null
    val uiOption: UiOption
        get() {
            if (_uiOption == null) {
                // Fields are read by position: type, text color, main color, background, size,
                // shape. A fourth field of "border" gives Outline and anything else gives Solid; a
                // size or shape other than S/L or rect/oval falls back to Medium or RADIUS.
                val option = uiOptionStr.split("_")
                try {
                    _uiOption = UiOption(
                        type = option[0],
                        textColor = option[1].toColorIntSafe(defaultColor = Color.WHITE),
                        mainColor = option[2].toColorIntSafe(defaultColor = Color.BLACK),
                        background = if (option[3] == "border") BgType.Outline else BgType.Solid,
                        size = when (option[4]) {
                            "S" -> TextSizeType.Small
                            "L" -> TextSizeType.Large
                            else -> TextSizeType.Medium
                        },
                        rectStyle = when (option[5]) {
                            "rect" -> BgShape.RECT
                            "oval" -> BgShape.OVAL
                            else -> BgShape.RADIUS
                        }
                    )
                } catch (e: Exception) {
                    // Reached when there are fewer than six fields or any other parse throws. The
                    // fallback is a "txt" type with black textColor, white mainColor, Solid,
                    // Medium and RADIUS.
                    _uiOption = UiOption("txt", Color.BLACK, Color.WHITE, BgType.Solid, TextSizeType.Medium, BgShape.RADIUS)
                }
            }
            // Both branches above assign the cache, so the value cannot be null here.
            return requireNotNull(_uiOption)
        }
}
