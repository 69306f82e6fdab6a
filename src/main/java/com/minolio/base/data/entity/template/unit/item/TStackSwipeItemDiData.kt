/*
 * Common item data with one nullable string setting, hasImgRightAngle.
 */
package com.minolio.base.data.entity.template.unit.item

data class TStackSwipeItemDiData(
    val hasImgRightAngle: String?
) : TCmmItemDiData()
