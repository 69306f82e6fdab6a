/*
 * Review item template that adds scroll, top-area and link strings to the common item fields.
 */
package com.minolio.feature.template.data.entity.unit.item

data class TReviewItemUnitDiData(
    val hasHoriScroll: String?,
    val displayItemTopArea: String?,
    val linkUrl: String?
) : TCmmItemDiData()
