/*
 * Common interface exposing a float size, implemented here by ButtonSize and TextButtonSize.
 */
package com.tool.component.constants.button

import androidx.annotation.Keep

@Keep
interface IButtonSize {
    val size: Float
}
