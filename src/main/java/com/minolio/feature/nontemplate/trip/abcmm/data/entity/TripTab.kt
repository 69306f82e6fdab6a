package com.minolio.feature.nontemplate.trip.abcmm.data.entity

/**
 * chkYn is var so the checked tab can change in place.
 */
data class TripTab(
    var chkYn: String?, //‘Y’인경우 checked
    val linkYn: String?, //링크여부(Y/N)
    val nextUrl: String?, //탭클릭 시 리스트 호출 url(tripFlag : sub)
    val linkUrl: String?, //탭클릭 시 이동 LP 주소(main)
    val tabId: String?, //탭ID(TAB001)
    val tabNm: String? //탭명
)
