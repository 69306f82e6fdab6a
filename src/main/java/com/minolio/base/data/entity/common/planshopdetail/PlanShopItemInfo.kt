/*
 * Holds one display component's item data, with separate nullable lists for general, flight and
 * hotel items alongside its ids and a hasNext value kept as a String.
 */
package com.minolio.base.data.entity.common.planshopdetail

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.base.data.entity.trip.FlightItemUnit
import com.minolio.base.data.entity.trip.HotelItemUnit

import java.util.ArrayList

/**
 * Every field is nullable, so any list may be null rather than empty.
 */
data class PlanShopItemInfo(
    val dispCmptId: String?,
    val cornrSetId: String?,
    val cornrSetDivCd: String?,
    val repAplSiteNo: String?,
    val hasNext: String?,
    val itemList: ArrayList<ItemUnit>?,
    val flightItemList: ArrayList<FlightItemUnit>?,
    val hotelItemList: ArrayList<HotelItemUnit>?
)
