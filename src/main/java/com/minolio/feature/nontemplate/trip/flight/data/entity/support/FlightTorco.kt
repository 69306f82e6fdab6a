package com.minolio.feature.nontemplate.trip.flight.data.entity.support

import com.api.banner.data.entity.BannerList
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripTorco

/**
 * Both fields are nullable and independent, so a title can arrive without a list, or a list
 * without a title.
 */
data class FlightTorco (
    val flightTorcoTitle : BannerList?, // 여행 > 항공 추천코너 > Title
    val flightTorcoList : ArrayList<TripTorco>?, // 항공추천 코너 리스트
)
