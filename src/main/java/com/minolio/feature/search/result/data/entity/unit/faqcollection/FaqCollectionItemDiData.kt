/*
 * Pairs one FAQ entry's postngTitleNm with its linkUrl, both nullable.
 */
package com.minolio.feature.search.result.data.entity.unit.faqcollection

data class FaqCollectionItemDiData(
    val postngTitleNm: String?,
    val linkUrl: String?
)
