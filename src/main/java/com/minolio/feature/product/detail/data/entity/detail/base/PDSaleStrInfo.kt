package com.minolio.feature.product.detail.data.entity.detail.base

/**
 * 점포별 판매 정보: the stores that sell the item and their unit-item list.
 */
data class PDSaleStrInfo(
    val salestrList: ArrayList<PDSaleStrList>? = null,
    val uitemList: ArrayList<PDUItemList>? = null,
)
