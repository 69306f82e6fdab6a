/*
 * Groups the fields of one popular-hotel section: header type and ID, title banner, hotel tabs and
 * area corners.
 */
package com.minolio.feature.nontemplate.trip.hotel.data.entity.main

import com.api.banner.data.entity.BannerList
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripTab
import com.minolio.feature.nontemplate.trip.flight.data.entity.tabitem.TripTabCornr

/**
 * All fields are nullable and have no defaults, so each must be passed explicitly and
 * null-checked.
 */
data class PopularHotelDiData(
    val dataType: String?,                              // 데이터 타입
    val typeId: String?,                                // 헤더 ID
    val banrTitle: BannerList?,                         // 문구 배너
    val hotelTabList: ArrayList<TripTab>?,              // 데이터 리스트
    val areaCornrList: ArrayList<TripTabCornr>?         // 더보기 BF
)
