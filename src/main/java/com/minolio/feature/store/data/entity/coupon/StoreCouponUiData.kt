/*
 * One row of the store coupon list. viewType chooses a title, coupon or description row, and each
 * kind fills only its own fields.
 */
package com.minolio.feature.store.data.entity.coupon

data class StoreCouponUiData(
    val offerNm : String = "",
    val dcRate: String = "",
    val postFixUnit: String = "",
    val minDiscountDesc  : String = "",
    val maxDiscountDesc  : String = "",
    val validDate : String = "",
) {
    var viewType = 1 // 0: Coupon Title, 1: Coupon, 2: Coupon Desc
    var title = "" // couponTitle
    var descHtml = "" // couponDesc

    var viewRplcTxt = ""

}
