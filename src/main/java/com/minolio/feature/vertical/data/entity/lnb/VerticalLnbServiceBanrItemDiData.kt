package com.minolio.feature.vertical.data.entity.lnb

/**
 * Entiry - 메가카테고리 LNB(카테고리 대분류 LNB)조회 서비스배너
 */
class VerticalLnbServiceBanrItemDiData(
    val banrId: String?,
    val banrDesc: String?,
    val banrImgNm: String?,
    val banrRplcText: String?,
    val linkUrl: String?
)
