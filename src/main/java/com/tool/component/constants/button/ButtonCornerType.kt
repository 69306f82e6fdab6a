/*
 * Enumerates three button corner shapes: RECT, ROUND_RECT and OVAL.
 */
package com.tool.component.constants.button

import androidx.annotation.Keep

@Keep
enum class ButtonCornerType {
    RECT,
    ROUND_RECT,
    OVAL
}
