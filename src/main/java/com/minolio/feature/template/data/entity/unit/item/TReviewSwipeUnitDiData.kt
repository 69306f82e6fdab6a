/*
 * Review swipe template that adds top-area and link strings to the common item fields.
 */
package com.minolio.feature.template.data.entity.unit.item

data class TReviewSwipeUnitDiData(
    val displayItemTopArea: String?,
    val linkUrl: String?
) : TCmmItemDiData()
