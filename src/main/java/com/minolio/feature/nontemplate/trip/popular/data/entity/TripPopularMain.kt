/*
 * Groups a banner list with four nullable lists of tabs, area corners, hotel items and stay types
 * into one value, with equality and copy generated by the data class.
 */
package com.minolio.feature.nontemplate.trip.popular.data.entity

import com.api.banner.data.entity.BannerList
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripHotelItemDiData
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripHotelPopuStayTypeDiData
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripTab
import com.minolio.feature.nontemplate.trip.flight.data.entity.tabitem.TripTabCornr
import java.util.ArrayList

/**
 * Every field is nullable and has no default, so callers must pass each one and null-check it
 * before use.
 */
data class TripPopularMain(
    val banrTitle: BannerList?,                         // 배너& 타이틀 어레이
    val tabCornrList: ArrayList<TripTab>?,              // 탭 아레이
    val areaCornrList: ArrayList<TripTabCornr>?,        // 지역 코너 어레이
    val hotelItemList: ArrayList<TripHotelItemDiData>?,     // 상품데이터
    val stayTypeList: ArrayList<TripHotelPopuStayTypeDiData>?
)
