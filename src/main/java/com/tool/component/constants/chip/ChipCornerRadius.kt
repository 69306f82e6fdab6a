/*
 * Lists chip corner radii; all five names map to the same 4f.
 */
package com.tool.component.constants.chip

import androidx.annotation.Keep

@Keep
enum class ChipCornerRadius(val radius: Float) {
    XS(4f),
    SM(4f),
    MD(4f),
    LG(4f),
    XL(4f)
}
