package com.minolio.feature.nontemplate.trip.flight.data.entity.specialplanshop

import com.api.banner.data.entity.BannerList

/* 기획전 - 더보기 */
data class TripSpecialPlanShopMoreDiData(
    val tareaCd: String?,
    val page: String?,
    val pageSize: String?,
    val cornrId: String?,
    val hasNext: String?,
    val nextUrl: String?,
    val specialPlanshopList: ArrayList<BannerList>?
)
