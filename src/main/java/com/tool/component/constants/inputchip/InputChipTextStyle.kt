/*
 * Binds each input chip text weight to a font resource id; the @FontRes annotation lets Android
 * lint flag ids that are not font resources.
 */
package com.tool.component.constants.inputchip

import androidx.annotation.FontRes
import androidx.annotation.Keep
import unnamed.FontResourceIds

@Keep
internal enum class InputChipTextStyle(@FontRes val fontFamilyRes: Int) {
    REGULAR(FontResourceIds.gothic_regular),
    MEDIUM(FontResourceIds.gothic_medium),
    BOLD(FontResourceIds.gothic_bold)
}
