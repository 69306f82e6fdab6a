package com.minolio.feature.nontemplate.trip.flight.data.entity.top

/**
 * 항공 검색 모듈 정보
 */
data class FlightSearchCondition(
    val depNation0: String?,
    val depId0: String?,
    val depNm0: String?,
    val depDate0: String?,
    val depDate0Disp: String?,
    val depDate1: String?,
    val depDate1Disp: String?,
    val adtCnt: String?,
    val chdCnt: String?,
    val infCnt: String?,
    val seatClass: String?,
    val seatClassNm: String?,
    val searchUrl: String?
)
