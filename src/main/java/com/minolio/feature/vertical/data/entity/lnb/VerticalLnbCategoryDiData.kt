package com.minolio.feature.vertical.data.entity.lnb

/**
 * Entiry - 메가카테고리 LNB(카테고리 대분류 LNB)조회 카테고리
 */
data class VerticalLnbCategoryDiData(
    val ctgNm: String?,
    val banrList: ArrayList<VerticalLnbCategoryItemDiData>?
)
