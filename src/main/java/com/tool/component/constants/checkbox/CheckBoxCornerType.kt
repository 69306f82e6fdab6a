/*
 * Enumerates three checkbox corner shapes: RECT, ROUND_RECT and OVAL.
 */
package com.tool.component.constants.checkbox

import androidx.annotation.Keep

@Keep
enum class CheckBoxCornerType {
    RECT,
    ROUND_RECT,
    OVAL
}
