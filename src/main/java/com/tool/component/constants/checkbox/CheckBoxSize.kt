/*
 * Maps checkbox size names to floats, rising in 4f steps from 16f to 24f.
 */
package com.tool.component.constants.checkbox

import androidx.annotation.Keep

@Keep
enum class CheckBoxSize(val size: Float) {
    XXXS(16f),
    XXS(20f),
    XS(24f)
}
