/*
 * One GiftBanrDiData list entry holding dispNm, imgUrl, linkUrl and unitInx, each nullable.
 */
package com.minolio.feature.search.result.data.entity.unit.giftbanr

data class GiftBanrItemDiData(
    val dispNm: String?,
    val imgUrl: String?,
    val linkUrl: String?,
    val unitInx: Int?
)
