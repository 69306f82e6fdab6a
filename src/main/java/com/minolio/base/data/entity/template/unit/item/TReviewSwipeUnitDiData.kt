/*
 * Matches TReviewItemUnitDiData without hasHoriScroll; both fields are nullable strings.
 */
package com.minolio.base.data.entity.template.unit.item

data class TReviewSwipeUnitDiData(
    val displayItemTopArea: String?,
    val linkUrl: String?
) : TCmmItemDiData()
