/*
 * Maps the three checkbox size names to float component sizes: 16, 20 and 24.
 */
package com.tool.component.constants

import androidx.annotation.Keep

@Keep
enum class CheckboxSize(
    val componentSize: Float
) {
    XXXS(16f),
    XXS(20f),
    XS(24f)
}
