/*
 * Describes one keyed text entry with an optional icon and a slash-separated style string, which
 * is parsed into a UiOption only on the first read of uiOption. The parsed value, or a default
 * style when parsing throws, is cached in _uiOption, so later reads skip the split.
 */
package com.minolio.feature.product.unit.data.entity

import android.graphics.Color
import com.tool.component.constants.RectStyle
import unnamed.BackgroundOption
import unnamed.StringUtils as ColorUtils
import unnamed.SizeOption

class OrderInfo(
    val key: String, val txt: String?, val iconOption: IconOption?, private val uiOptionStr: String
) {
    private var _uiOption: UiOption? = null
    val uiOption: UiOption
        get() {
            // Null means the string has not been parsed yet; after the first access it is never
            // null again, because both branches assign a value.
            if (_uiOption == null) {
                // Format: type/mainColor/textColor/background/size/rectStyle
                val list = uiOptionStr.split("/")
                // Example: "txt_bold/#FF0000/#000000/border/L/oval" gives Border, Large and Oval.
                // A string with fewer than six parts throws on indexing and falls back to all
                // defaults.
                _uiOption = try {
                    UiOption(list[0], ColorUtils.toColorIntSafe(list[1], Color.WHITE),
                        ColorUtils.toColorIntSafe(list[2], Color.BLACK),
                        if (list[3] == "border") BackgroundOption.Border else BackgroundOption.Default,
                        when (list[4]) {
                            "L" -> SizeOption.Large
                            "S" -> SizeOption.Small
                            else -> SizeOption.Medium
                        },
                        when (list[5]) {
                            "rect" -> RectStyle.Rect
                            "oval" -> RectStyle.Oval
                            else -> RectStyle.Default
                        }
                    )
                } catch (e: Exception) {
                    // Same colours as the per-field defaults above.
                    UiOption(
                        UiOption.Type.TXT,
                        Color.WHITE,
                        Color.BLACK,
                        BackgroundOption.Default,
                        SizeOption.Medium,
                        RectStyle.Default
                    )
                }
            }
            return requireNotNull(_uiOption)
        }
}
