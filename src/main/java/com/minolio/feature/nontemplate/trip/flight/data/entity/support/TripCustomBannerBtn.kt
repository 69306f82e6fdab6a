package com.minolio.feature.nontemplate.trip.flight.data.entity.support

import com.api.banner.data.entity.BannerList

/**
 * Each button banner is nullable on its own, so one button may be missing while the others are
 * present.
 */
data class TripCustomBannerBtn(
    val noticeBtnInfo : BannerList?, // 여행 > 우측 상단 안내사항 버튼
    val questionBtnInfo : BannerList?, // 여행 > 항공권 조회 방법 버튼
    val banrTitle : BannerList?, // 기존 배너 요청 타입
)
