/*
 * Lists input chip icon sizes: XS is 16f and SM is 20f.
 */
package com.tool.component.constants.inputchip

import androidx.annotation.Keep

@Keep
enum class InputChipIconSize(val size: Float) {
    XS(16f),
    SM(20f)
}
