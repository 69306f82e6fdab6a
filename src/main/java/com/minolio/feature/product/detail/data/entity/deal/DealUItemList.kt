/*
 * Holds one sellable variant of a deal item as nullable strings: stock, minimum quantity, sold-out
 * flag, restock alert link and four option slots, each a display type code plus option data.
 * getUitemOptnDataPair pairs each slot's code with its data so callers can read slots 1 to 4 in
 * order. Only alarmItemExcetionYn is var and can change after construction.
 */
package com.minolio.feature.product.detail.data.entity.deal

import androidx.core.util.Pair

data class DealUItemList(
    val itemId: String? = null,
    val uitemId: String? = null,
    val invMngYn: String? = null,
    val salestrNo: String? = null,
    val uitemOptnNm1: String? = null,
    val uitemOptnNm2: String? = null,
    val uitemOptnNm3: String? = null,
    val uitemOptnNm4: String? = null,
    val usablInvQty: String? = null,        // 사용가능재고수량
    val bestAmt: String? = null,
    val qtyMin: String? = null,             //  판매최소수량
    val soldOutYn: String? = null,          //  품절 발생시 : Y
    val alarmUrl: String? = null,           //  입고알림 url
    var alarmItemExcetionYn: String? = null,//  알림예외상품
    val uitemOptnExpsrTypeCd1: String? = null,
    val uitemOptnExpsrTypeCd2: String? = null,
    val uitemOptnExpsrTypeCd3: String? = null,
    val uitemOptnExpsrTypeCd4: String? = null,
    val uitemOptnData1: String? = null,
    val uitemOptnData2: String? = null,
    val uitemOptnData3: String? = null,
    val uitemOptnData4: String? = null,
) {
    /***
     * 옵션 노출유형 코드와 옵션 데이터를 1~4 순서대로 묶어서 반환
     */
    fun getUitemOptnDataPair(): ArrayList<Pair<String?, String?>> {
        // Always four pairs, nulls included, so list index 0 is slot 1 and index 3 is slot 4.
        return arrayListOf<Pair<String?, String?>>().apply {
            add(Pair(uitemOptnExpsrTypeCd1, uitemOptnData1))
            add(Pair(uitemOptnExpsrTypeCd2, uitemOptnData2))
            add(Pair(uitemOptnExpsrTypeCd3, uitemOptnData3))
            add(Pair(uitemOptnExpsrTypeCd4, uitemOptnData4))
        }
    }
}
