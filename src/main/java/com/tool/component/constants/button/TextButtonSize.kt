/*
 * Gives text button sizes as IButtonSize floats: 20f up to MD, then 2f more per step up to 28f at
 * XXXL.
 */
package com.tool.component.constants.button

import androidx.annotation.Keep

@Keep
internal enum class TextButtonSize(override val size: Float) : IButtonSize {
    XXS(20f),
    XS(20f),
    SM(20f),
    MD(20f),
    LG(22f),
    XL(24f),
    XXL(26f),
    XXXL(28f)
}
