/*
 * Enumerates three chip corner shapes: RECT, ROUND_RECT and OVAL.
 */
package com.tool.component.constants.chip

import androidx.annotation.Keep

@Keep
enum class ChipCornerType {
    RECT,
    ROUND_RECT,
    OVAL
}
