/*
 * Carries one entry's nullable text fields; the body adds a selection index and a filtered name,
 * which data-class equals, hashCode and copy ignore.
 */
package com.minolio.feature.product.detail.data.entity.detail.base

import unnamed.StringUtils2

data class PDCmptItem(
    val salestrNo: String?,
    val salestrNm: String?,
    val cmptTgtItemId :String?,
    val cmptTypeCd :String?,
    val cmptTgtUitemId :String?,
    val bestAmt :String?,
    val sellprc :String?,
    val usablInvQty :String?,
    val mdlNm :String?,
    val qtyMin :String?,
    val qtyMax :String?,
    val soldOut :String?,
) {

    var selectBoxPosition: Int = 0

    //필터가 적용된 상품명, 값이 없으면 빈 문자열
    var itemNm :String? = null
        get() = field?.let { StringUtils2.replaceFilterWithString(it) } ?: ""
        /**
         * Only this class can assign it, and reads never yield null.
         */
        private set
}
