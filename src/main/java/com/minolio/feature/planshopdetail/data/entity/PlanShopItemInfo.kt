/*
 * Holds one corner's identifiers, a hasNext flag kept as a String, and its items, which are hotel
 * item units imported under a local alias.
 */
package com.minolio.feature.planshopdetail.data.entity

import com.minolio.base.data.entity.trip.HotelItemUnit as PlanShopHotelItemUnit

import java.util.ArrayList

data class PlanShopItemInfo(
    val dispCmptId: String?,
    val cornrSetId : String?,
    val cornrSetDivCd : String?,
    val repAplSiteNo : String?,
    val hasNext: String?,
    val itemList: ArrayList<PlanShopHotelItemUnit>?
) {
}
