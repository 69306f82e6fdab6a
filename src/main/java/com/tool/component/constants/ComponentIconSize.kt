/*
 * Maps six icon size names to float sizes, rising in steps of four from 12 to 32.
 */
package com.tool.component.constants

import androidx.annotation.Keep

@Keep
enum class ComponentIconSize(
    val componentSize: Float
){
    XXS(12f),
    XS(16f),
    SM(20f),
    MD(24f),
    LG(28f),
    XL(32f)
}
