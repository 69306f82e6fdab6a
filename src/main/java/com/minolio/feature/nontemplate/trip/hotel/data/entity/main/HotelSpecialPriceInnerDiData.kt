/*
 * Carries one special-price block: an optional banner list, dataType and typeId strings, and a
 * list of TripTabCornr entries, each field nullable.
 */
package com.minolio.feature.nontemplate.trip.hotel.data.entity.main

import com.api.banner.data.entity.BannerList
import com.minolio.feature.nontemplate.trip.flight.data.entity.tabitem.TripTabCornr
import java.util.ArrayList

data class HotelSpecialPriceInnerDiData(
    val banrTitle: BannerList?,
    val dataType: String?,
    val typeId: String?,
    val areaCornrList: ArrayList<TripTabCornr>?
)
