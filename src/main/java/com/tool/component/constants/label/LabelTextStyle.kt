/*
 * Maps each label text weight to a font resource id; @Keep keeps entries through code shrinking.
 */
package com.tool.component.constants.label

import androidx.annotation.FontRes
import androidx.annotation.Keep

import unnamed.FontResourceIds

@Keep
enum class LabelTextStyle(@FontRes val fontFamilyRes: Int) {
    REGULAR(FontResourceIds.gothic_regular),
    MEDIUM(FontResourceIds.gothic_medium),
    BOLD(FontResourceIds.gothic_bold),
    ;
}
