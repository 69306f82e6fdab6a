package com.minolio.feature.brandstore.abcmm.data.entity.coupon

/**
 * 매장쿠폰 데이터 모델
 */
data class Coupon(
    val offerId: String?, // 발급 제안 ID
    val offerNm: String?, // 제안 이름
    val prvdPrftTypeCd: String?, // 제공 이익 유형 (10 : 금액, 그 외 : 퍼센트)
    val prvdPrftVal: String?, // 할인 값
    val usePsblPerdTypeCd: String?, // 사용가능 기간 유형
    val usableDate: String?, // 유효 날짜
    val usePsblDcnt: String?,
    val maxDcVal: String?, // 최대 할인 금액
    val minCritnVal: String? // 최소 사용 기준 금액
)
