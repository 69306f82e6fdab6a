/*
 * Inner payload of the line banner unit, holding only a nullable list of banners.
 */
package com.minolio.feature.nontemplate.trip.hotel.data.entity.main

import com.api.banner.data.entity.BannerList
import java.util.ArrayList

data class HotelLineBannerInnerDiData(
    val hotelBanrList : ArrayList<BannerList>?
)
