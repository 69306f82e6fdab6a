/*
 * Lists checkbox corner radii; each of the three names maps to 4f.
 */
package com.tool.component.constants.checkbox

import androidx.annotation.Keep

@Keep
enum class CheckBoxCornerRadius(val radius: Float) {
    XXXS(4f),
    XXS(4f),
    XS(4f)
}
