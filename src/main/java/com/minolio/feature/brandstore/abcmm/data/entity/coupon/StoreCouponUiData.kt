package com.minolio.feature.brandstore.abcmm.data.entity.coupon

/**
 * 매장 쿠폰 UI 리스트 뷰 모델
 */
data class StoreCouponUiData(
    val offerNm: String = "",
    val dcRate: String = "",
    val postFixUnit: String = "",
    val minDiscountDesc: String = "",
    val maxDiscountDesc: String = "",
    val validDate: String = ""
) {
    /**
     * View 선언<br>
     * 0 : 헤더 타이틀<br>
     * 1 : 아이템<br>
     * 2 : 푸터<br>
     */
    var viewType = 1

    /**
     * 헤더 타이틀 텍스트
     */
    var title = ""

    /**
     * Only the footer row (viewType 2) sets this. viewRplcTxt is set only on item rows.
     */
    var descHtml = "" // 푸터 - descHtml
    var viewRplcTxt = "" // 설명문구 치환어 포함 버전
}
