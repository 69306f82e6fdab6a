/*
 * Holds a header ID and an area corner list; both are nullable, so readers must null-check them.
 */
package com.minolio.feature.nontemplate.trip.hotel.data.entity.more

import com.minolio.feature.nontemplate.trip.flight.data.entity.tabitem.TripTabCornr

data class HotelMorePopularDiData(
    val typeId: String?,                                   // 헤더 ID
    val areaCornrList: ArrayList<TripTabCornr>?            // 더보기 BF
)
