package com.minolio.feature.product.detail.data.entity.detail.base

/**
 * 판매 점포(신선식품 배송 점포) 한 곳. Each store may carry its own freebie and composed-item list.
 */
data class PDSaleStrList(
    val salestrNo: String? = null,
    val salestrNm: String? = null,
    val bestAmt: String? = null,
    val shppSalestrPerdInfo: String? = null,
    val magicPickuYn: String? = null,
    val qShppPsblYn: String? = null,
    val giftPackTypeNm: String? = null,
    val frebie: PDFreebie? = null,
    val cmptList: ArrayList<PDCmptList>? = null,
)
