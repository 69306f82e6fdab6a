package com.minolio.feature.vertical.data.entity.lnb

/**
 * Entity - 메가카테고리 LNB(카테고리 대분류 LNB)조회
 */
data class VerticalLnbDiData(
    val categoryList: ArrayList<VerticalLnbCategoryDiData>?,
    val serviceList: ArrayList<VerticalLnbServiceBanrItemDiData>?
)
