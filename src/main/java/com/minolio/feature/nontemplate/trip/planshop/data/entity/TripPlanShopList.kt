/*
 * Reply body of the /planshop/index/plan request, with hasNext and pageSize kept as strings and
 * every field nullable.
 */
package com.minolio.feature.nontemplate.trip.planshop.data.entity

import com.api.banner.data.entity.BannerList

data class TripPlanShopList(
    val hasNext: String?,
    val pageSize: String?,
    val marketingBanrList: ArrayList<BannerList>?,
    val planshopList: ArrayList<TripPlanShopItemList>?
)
