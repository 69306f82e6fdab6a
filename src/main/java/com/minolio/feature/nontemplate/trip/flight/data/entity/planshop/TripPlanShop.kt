package com.minolio.feature.nontemplate.trip.flight.data.entity.planshop

import com.api.banner.data.entity.BannerList

/* 기획전 */
data class TripPlanShop(
    val planshopTitle: BannerList?,
    val planshopList: ArrayList<TripPlanShopList>?
)
