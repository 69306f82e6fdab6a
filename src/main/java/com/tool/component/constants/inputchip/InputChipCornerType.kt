/*
 * Enumerates three input chip corner shapes: RECT, ROUND_RECT and OVAL.
 */
package com.tool.component.constants.inputchip

import androidx.annotation.Keep

@Keep
enum class InputChipCornerType {
    RECT,
    ROUND_RECT,
    OVAL
}
