/*
 * Inner payload of the planshop unit: a banner list, a title banner and paging fields. hasNext,
 * page and pageSize arrive as strings, not as numbers or booleans.
 */
package com.minolio.feature.nontemplate.trip.hotel.data.entity.main

import com.api.banner.data.entity.BannerList
import java.util.ArrayList

data class HotelPlanshopInnerDiData (
    val banrList : ArrayList<BannerList>?,
    val banrTitle : BannerList?,
    val hasNext: String?,
    val dataType: String?,
    val typeId: String?,
    val page: String?,
    val pageSize: String?
)
