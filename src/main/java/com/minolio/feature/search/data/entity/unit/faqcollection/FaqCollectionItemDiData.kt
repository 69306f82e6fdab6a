/*
 * Holds one FAQ collection entry: a nullable title and a nullable link URL.
 */
package com.minolio.feature.search.data.entity.unit.faqcollection

data class FaqCollectionItemDiData(
    val postngTitleNm: String?,
    val linkUrl: String?
)
