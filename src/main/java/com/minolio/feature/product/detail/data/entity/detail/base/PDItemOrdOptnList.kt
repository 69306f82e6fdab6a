package com.minolio.feature.product.detail.data.entity.detail.base

/**
 * 추가 주문 옵션(사용자 입력) 항목
 *
 * @property addOrdOptnNm 옵션명
 * @property addOrdOptnMndtyYn 필수 입력 여부("Y"면 필수)
 */
data class PDItemOrdOptnList(
    val addOrdOptnNm: String? = null,
    val addOrdOptnMndtyYn: String? = null,
)
