package com.minolio.feature.product.abcmm.data.entity

/**
 * @property type 류입 타입
 * @property dispTxt 배송비 설명
 */
data class ShppcstInfo(
    val type: String?, //	류입 타입
    val dispTxt: String?, //	배송비 설명
    var infoTxt: String?
)
