package com.tool.component.constants.checkbox

import androidx.annotation.Keep

@Keep
internal enum class CheckBoxCornerType {
    RECT,
    ROUND_RECT,
    OVAL
}
