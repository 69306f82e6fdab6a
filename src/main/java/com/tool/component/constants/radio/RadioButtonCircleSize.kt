/*
 * Holds the radio button circle size as a float per step.
 */
package com.tool.component.constants.radio

import androidx.annotation.Keep

@Keep
@Suppress("MagicNumber")
enum class RadioButtonCircleSize(val size: Float) {
    XXXS(10.0F),
    XXS(12.0F),
    XS(21.0F)
}
