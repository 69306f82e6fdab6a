package com.minolio.base.data.entity.themeset

import android.graphics.Color
import com.google.gson.annotations.SerializedName
import unnamed.BgShape
import unnamed.BgType
import unnamed.TextSizeType
import unnamed.toColorIntSafe

data class OrderInfo(
    val key: String,
    val txt: String?,
    val iconOption: IconOption?,
    @SerializedName("uiOption")
    private val uiOptionStr: String,
) {

    /**
     * Parsed once on first read and cached. This field is declared in the class body, so it is
     * left out of the data class equals and copy.
     */
    private var _uiOption : UiOption? = null
    val uiOption: UiOption
        get() {
            if (_uiOption == null) {
                // Expects six "_"-separated parts, for example
                // "txt_#FFFFFF_#000000_border_S_rect": type, text color, background color,
                // background type, size, shape.
                val option = uiOptionStr.split("_")
                try {
                    _uiOption = UiOption(
                        type = option[0],
                        txtColor = option[1].toColorIntSafe(defValue = Color.WHITE),
                        bgColor = option[2].toColorIntSafe(defValue = Color.BLACK),
                        bgType = if (option[3] == "border") BgType.Border else BgType.Solid,
                        textSizeType = when (option[4]) {
                            "S" -> TextSizeType.Small
                            "L" -> TextSizeType.Large
                            else -> TextSizeType.Medium
                        },
                        bgShape = when (option[5]) {
                            "rect" -> BgShape.Rect
                            "oval" -> BgShape.Oval
                            else -> BgShape.Default
                        }
                    )
                } catch (e: Exception) {
                    // Fewer than six parts, or any other exception, replaces the whole option with
                    // these defaults, not just the bad field.
                    _uiOption = UiOption("txt", Color.WHITE, Color.BLACK, BgType.Solid, TextSizeType.Medium, BgShape.Default)
                }
            }
            return requireNotNull(_uiOption)
        }
}
