/*
 * Common item data plus two nullable string settings and a link URL.
 */
package com.minolio.base.data.entity.template.unit.item

data class TReviewItemUnitDiData(
    val hasHoriScroll: String?,
    val displayItemTopArea: String?,
    val linkUrl: String?
) : TCmmItemDiData()
