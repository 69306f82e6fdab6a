package com.minolio.feature.nontemplate.trip.flight.data.entity.tabitem

import com.api.banner.data.entity.BannerList
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripHotelItemDiData
import com.minolio.feature.product.abcmm.data.entity.ItemUnit

/**
 * Paging values and flags such as page, pageSize, hasNext and popuCityYn are nullable strings, so
 * they must be parsed and null-checked before any arithmetic or condition.
 */
data class TripTabCornr(
    val chkYn: String?, // 여행 테마방 선택 유무
    val page: String?, // 현재 페이지
    val pageSize: String?, // 한페이지당 사이즈
    val title: String?, // 타이틀 명
    val cornrId: String?, // 테마방 아이디
    val cornrNm: String?, // 테마방 이름
    val cornrSetId: String?, // 테마방 세트 아이디
    val cornrSetNm: String?, // 테마방 세트 이름
    val cornrSetImgUrl: String?, // 테마방 세트 이미지 URL
    val popuCityYn: String?, //인기도시 Y/N
    val hasNext: String?, // 다음 페이지 있는지 여부
    val nextUrl: String?, // 다음 페이지 URL
    val itemList: ArrayList<ItemUnit>?, // Pick
    val hotelItemList: ArrayList<TripHotelItemDiData>?, // Pick(호텔)
    val banrList: ArrayList<BannerList>?, // 프로모션 배너
)
