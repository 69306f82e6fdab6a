package com.minolio.base.data.entity

/**
 * Amounts and dates all arrive as nullable strings; prvdPrftVal and maxDcVal need parsing before
 * use.
 */
data class Coupon (
    /** 버튼 아이디 */
    val offerId: String?,
    /** 버튼 타이틀(쿠폰명) */
    val offerNm: String?,
    /** 할인 적용 코드 */
    val prvdPrftTypeCd: String?,
    /** 할인 적용 값(할인코드가 정액일때, 정액값 / 정률일때 정률 할인값) */
    val prvdPrftVal: String?,
    /** 유효일자 적용 Type */
    val usePsblPerdTypeCd: String?,
    /** 유효 시작일자 */
    val usePsblStrtDts: String?,
    /** 유효 종료일자 */
    val usePsblEndDts: String?,
    /** 유효(다운로드 후) 일수 */
    val usePsblDcnt: String?,
    /** 최대적용금액 */
    val maxDcVal: String?,
    /** 최소 사용 기준 금액 */
    val minCritnVal: String?
)
