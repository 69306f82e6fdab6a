package com.tool.component.constants.button

import androidx.annotation.Keep

@Keep
internal interface IButtonSize {
    val size: Float
}
