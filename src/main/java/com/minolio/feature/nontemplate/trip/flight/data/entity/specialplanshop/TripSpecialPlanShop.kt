package com.minolio.feature.nontemplate.trip.flight.data.entity.specialplanshop

import com.api.banner.data.entity.BannerList

/* 기획전 */
data class TripSpecialPlanShop(
    val page: String?,
    val pageSize: String?,
    val cornrId: String?,
    val hasNext: String?,
    val nextUrl: String?,
    val specialPlanshopTitle: BannerList?,
    val specialPlanshopList: ArrayList<BannerList>?
)
