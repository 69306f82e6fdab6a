/*
 * Names the corner shapes a label can have: square, rounded or oval.
 */
package com.tool.component.constants.label

import androidx.annotation.Keep

@Keep
enum class LabelCornerType {
    RECT,
    ROUND_RECT,
    OVAL,
}
