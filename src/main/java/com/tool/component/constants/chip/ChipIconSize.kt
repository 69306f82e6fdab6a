/*
 * Lists chip icon sizes: XS is 16f and SM is 20f.
 */
package com.tool.component.constants.chip

import androidx.annotation.Keep

@Keep
enum class ChipIconSize(val size: Float) {
    XS(16f),
    SM(20f)
}
