package com.minolio.feature.product.detail.data.entity.detail.base

/**
 * 사은품 정보. isFrebie "Y" means the item comes with the freebies in frebieItemList.
 */
data class PDFreebie(
    val isFrebie: String? = null,
    val frebieItemList: ArrayList<PDFreebieItem>? = null,
)
