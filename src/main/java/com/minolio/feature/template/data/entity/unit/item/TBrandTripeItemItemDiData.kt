/*
 * Holds one brand entry: two title texts, its deal item list, and a link with its text, all
 * nullable.
 */
package com.minolio.feature.template.data.entity.unit.item

import com.minolio.feature.product.abcmm.data.entity.DealItemUnit

data class TBrandTripeItemItemDiData(
    val maiTitleNm1: String?,
    val subtitlNm1: String?,
    val itemList: ArrayList<DealItemUnit>?,
    val linkUrl: String?,
    val linkText: String?
)
