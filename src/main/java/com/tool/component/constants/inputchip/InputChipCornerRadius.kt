/*
 * Lists input chip corner radii: NONE is 0f and every other name is 4f.
 */
package com.tool.component.constants.inputchip

import androidx.annotation.Keep

@Keep
enum class InputChipCornerRadius(val radius: Float) {
    NONE(0f),
    XS(4f),
    SM(4f),
    MD(4f),
    LG(4f),
    XL(4f)
}
