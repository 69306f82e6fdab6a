package com.minolio.feature.vertical.data.entity.lnb

/**
 * Entity - 메가카테고리 LNB(카테고리 대분류 LNB)조회 카테고리 아이템
 */
class VerticalLnbCategoryItemDiData(
    val banrId: String?,
    val banrImgNm: String?,
    val banrDesc: String?,
    val linkUrl: String?
)
