/*
 * Groups the top section's city data, its tab list and a HotelSearchCondition, the type
 * HotelSearchInfo.setConditionData copies from.
 */
package com.minolio.feature.nontemplate.trip.hotel.data.entity.main

import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripTab
import java.util.ArrayList

data class HotelTopInnerDiData(
    val cityWthr: HotelTopCityDiData?,

    // tab 목록
    val hotelTabList: ArrayList<TripTab>?,

    val hotelSearchCondition: HotelSearchCondition?
)
