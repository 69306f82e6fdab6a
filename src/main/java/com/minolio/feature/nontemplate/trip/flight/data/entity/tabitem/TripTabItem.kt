package com.minolio.feature.nontemplate.trip.flight.data.entity.tabitem

import com.api.banner.data.entity.BannerList

/**
 * The title and the corner list are nullable independently, so either can be absent without the
 * other.
 */
data class TripTabItem(
    val tabItemTitle : BannerList?, // 여행 테마방 선택 영역 > 타이틀
    val tabItemCornrList : ArrayList<TripTabCornr>?, // 탭 아이템 리스트(탭 버튼 리스트 영역)
)
