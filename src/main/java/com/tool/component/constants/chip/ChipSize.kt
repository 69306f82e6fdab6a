/*
 * Maps chip size names to floats, rising in 4f steps from XS at 24f to XL at 40f.
 */
package com.tool.component.constants.chip

import androidx.annotation.Keep

@Keep
enum class ChipSize(val size: Float) {
    XS(24f),
    SM(28f),
    MD(32f),
    LG(36f),
    XL(40f)
}
