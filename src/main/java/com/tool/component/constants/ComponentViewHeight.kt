/*
 * Maps size names to view heights: four apart from 16 up to 40, then 52 and 60.
 */
package com.tool.component.constants

import androidx.annotation.Keep

@Keep
enum class ComponentViewHeight(
    val viewHeight: Float
){
    XXXS(16f),
    XXS(20f),
    XS(24f),
    SM(28f),
    MD(32f),
    LG(36f),
    XL(40f),
    XXL(52f),
    XXXL(60f),
}
