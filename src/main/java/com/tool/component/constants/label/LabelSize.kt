/*
 * Holds the label size as a float for three named steps.
 */
package com.tool.component.constants.label

import androidx.annotation.Keep

@Keep
@Suppress("MagicNumber")
enum class LabelSize(val size: Float) {

    XXXS(16.0F),
    XXS(20.0F),
    XS(24.0F),
}
