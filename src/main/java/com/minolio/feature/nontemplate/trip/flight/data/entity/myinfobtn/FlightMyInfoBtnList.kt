package com.minolio.feature.nontemplate.trip.flight.data.entity.myinfobtn

import com.api.banner.data.entity.BannerList

/* 마이 버튼 */
data class FlightMyInfoBtnList(
    val flightMyInfoBtnList: ArrayList<BannerList>?
)
