/*
 * Holds the radio button size as a float for three steps.
 */
package com.tool.component.constants.radio

import androidx.annotation.Keep

@Keep
@Suppress("MagicNumber")
enum class RadioButtonSize(val size: Float) {
    XXXS(16.0F),
    XXS(20.0F),
    XS(24.0F)
}
