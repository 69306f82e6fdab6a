package com.minolio.feature.nontemplate.trip.hotel.data.entity.more

import com.api.banner.data.entity.BannerList
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripHotelItemDiData
import com.minolio.feature.nontemplate.trip.hotel.data.entity.main.HotelIndexDiData

/**
 * Paging values, including hasNext, are strings, so callers must parse them and handle null or
 * non-numeric text; every list may also be null.
 */
data class HotelMoreDiData(
    val hasNext: String?,                               // 다음 페이지 유무
    val cornrSetId: String?,                            // 호텔 모아보기 ID
    val cityId: String?,                                // 도시 ID
    val indexId: String?,                               // Index ID
    val page: String?,                                  // PAGE
    val pageSize: String?,                              // SIZE
    val hotelItemList: ArrayList<TripHotelItemDiData>?, // 호텔 리스트
    val tripIndexList: ArrayList<HotelIndexDiData>?,    // 호텔 카테고리(공통)
    val banrList: ArrayList<BannerList>?,               // 배너 리스트
)
