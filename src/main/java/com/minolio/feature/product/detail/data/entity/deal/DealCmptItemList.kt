/*
 * Holds one deal item parsed from JSON: every constructor value defaults to null, and the name
 * arrives under the key itemNm into a private field that the public itemNm getter filters on each
 * read.
 */
package com.minolio.feature.product.detail.data.entity.deal

import com.google.gson.annotations.SerializedName
import com.minolio.feature.product.detail.data.entity.cmm.optionbar.OptnBarInfo
import unnamed.replaceFilterWithString

/**
 * The var fields soldOutYn, stoppedSellingYn and itemLnkd can be changed after parsing, unlike the
 * others.
 */
data class DealCmptItemList(
    val itemId: String? = null,
    var soldOutYn: String? = null,
    val siteNo: String? = null,
    val salestrNo: String? = null,
    val itemSellTypeCd: String? = null,
    val multiPurchType: String? = null,
    @SerializedName("itemNm")
    private val rawItemNm: String? = null,
    val bestAmt: String? = null,
    val imgUrl: String? = null,
    val frebieInclYn: String? = null,
    val usablInvQty: String? = null,
    val max1dyOrdPsblQty: String? = null,
    val maxOnetOrdPsblQty: String? = null,
    val mltSellQty: String? = null,
    val qtyMin:String? = null,
    val qtyMax: String? = null,
    val invQtyMarkgYn: String? = null,
    var stoppedSellingYn: String? = null,
    val itemRegDivCd: String? = null,
    val alarmItemExcetionYn: String? = null,
    val alarmUrl: String? = null,
    val brandNm: String? = null,
    val recomRegCnt: String? = null,
    val qnaRegCnt: String? = null,
    var itemLnkd: String? = null,
    val optnBarInfo: OptnBarInfo? = null,
    val uitemCacOptnYn : String? = null,
) {
    // Filtered item name, empty when absent
    val itemNm: String
        get() = rawItemNm?.replaceFilterWithString() ?: ""

    /**
     * Declared in the body, so the generated equals, hashCode, toString and copy ignore this field
     * and the next, and a copy starts with both null.
     */
    var bsplItemDivCd: String? = null
    var shppTypeDtlCd: String? = null
}
