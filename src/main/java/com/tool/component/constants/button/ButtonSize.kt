/*
 * Gives each button size name a float and implements IButtonSize, so callers can read size through
 * the interface.
 */
package com.tool.component.constants.button

import androidx.annotation.Keep

@Keep
internal enum class ButtonSize(override val size: Float) : IButtonSize {
    XXS(20f),
    XS(24f),
    SM(28f),
    MD(32f),
    LG(36f),
    XL(40f),
    XXL(52f),
    XXXL(60f)
}
