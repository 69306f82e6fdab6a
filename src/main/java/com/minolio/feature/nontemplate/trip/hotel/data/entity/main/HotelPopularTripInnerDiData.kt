/*
 * Holds one page of popular hotel trip entries with a banner title and paging values, all nullable
 * and kept as strings.
 */
package com.minolio.feature.nontemplate.trip.hotel.data.entity.main

import com.api.banner.data.entity.BannerList
import java.util.ArrayList

data class HotelPopularTripInnerDiData(
    val banrTitle: BannerList?,
    val hasNext: String?,
    val typeId: String?,
    val page: String?,
    val pageSize: String?,
    val tripIndexList: ArrayList<HotelIndexDiData>?,
)
