/*
 * Holds one freebie item's fields as nullable strings. The item name sits outside the constructor,
 * so data-class equality, copy and toString ignore it, and reads go through
 * replaceFilterWithString, falling back to an empty string when null.
 */
package com.minolio.feature.product.detail.data.entity.detail.base

import unnamed.replaceFilterWithString

data class PDFreebieItem(
    val cmptItemId: String?,
    val cmptTypeCd: String?,
    val cmptTgtItemId: String?,
    val mndtyYn: String?,
    val frebiePrvdStrtDts: String?,
    val frebiePrvdEndDts: String?,
    val cmptTgtUitemId: String?,
    val cmptQty: String?,
    val mdlNm: String?,
    val sellUnitQty: String?,
    val ordQtyUnitCd: String?,
    val salestrNo: String?,
    val salestrNm: String?,
    val minOnetOrdPsblQty: String?,
    val maxOnetOrdPsblQty: String?,
    val max1dyOrdPsblQty: String?,
    val sellprc: String?,
    val b2eSellprc: String?,
    val usablInvQty: String?,
    val invMngYn: String?,
    val bestAmt: String?,
    val sellStatCd: String?,
    val invQtyMarkgYn: String?,
    val soldOut: String?
) {
    /**
     * 상품명
     */
    var itemNm: String? = null
        get() = field?.replaceFilterWithString() ?: ""
        /**
         * With the setter private, code outside the class cannot assign itemNm, and a null field
         * still reads as an empty string.
         */
        private set
}
