/*
 * Maps radio button size names to outer float sizes: 16, 20 and 24.
 */
package com.tool.component.constants

import androidx.annotation.Keep

@Keep
enum class RadioButtonSize(
    val componentSize: Float
) {
    XXXS(16f),
    XXS(20f),
    XS(24f)
}
