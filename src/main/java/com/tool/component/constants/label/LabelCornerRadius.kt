/*
 * Maps each label size step to a float corner radius value.
 */
package com.tool.component.constants.label

import androidx.annotation.Keep

@Keep
enum class LabelCornerRadius(val radius: Float) {
    XXXS(4.0F),
    XXS(4.0F),
    XS(4.0F)
}
