package com.minolio.feature.product.detail.data.entity.detail.base

/**
 * 상품 상세를 보는 사용자 정보
 *
 * @property adultYn 성인 인증 여부
 */
data class PDUserInfo(
    val adultYn: String? = null,
)
