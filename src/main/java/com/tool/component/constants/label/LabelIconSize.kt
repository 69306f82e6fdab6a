/*
 * Holds the icon size as a float for two named steps.
 */
package com.tool.component.constants.label

import androidx.annotation.Keep

@Keep
enum class LabelIconSize(val size: Float) {
    XXS(12.0F),

    XS(16.0F),
}
