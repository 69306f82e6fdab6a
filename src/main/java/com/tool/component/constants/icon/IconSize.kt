/*
 * Maps icon size names to floats, rising in 4f steps from XXS at 12f to XL at 32f.
 */
package com.tool.component.constants.icon

import androidx.annotation.Keep

@Keep
enum class IconSize(val size: Float) {
    XXS(12f),
    XS(16f),
    SM(20f),
    MD(24f),
    LG(28f),
    XL(32f)
}
