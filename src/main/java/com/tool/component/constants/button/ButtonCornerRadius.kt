/*
 * Maps button corner radius names to floats: NONE is 0f, XXXL is 8f, and every other name is 4f.
 */
package com.tool.component.constants.button

import androidx.annotation.Keep

@Keep
enum class ButtonCornerRadius(val radius: Float) {
    NONE(0f),
    XXS(4f),
    XS(4f),
    SM(4f),
    MD(4f),
    LG(4f),
    XL(4f),
    XXL(4f),
    XXXL(8f)
}
