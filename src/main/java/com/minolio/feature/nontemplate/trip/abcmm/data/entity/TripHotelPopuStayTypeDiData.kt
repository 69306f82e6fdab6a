package com.minolio.feature.nontemplate.trip.abcmm.data.entity

/**
 * Flags stay Y/N strings, and every field may be null.
 */
data class TripHotelPopuStayTypeDiData(
    val chkYn: String?, //‘Y’인경우 checked
    val linkYn: String?, //링크여부(Y/N)
    val nextUrl: String?, //탭클릭 시 리스트 호출 url(tripFlag : sub)
    val linkUrl: String?, //탭클릭 시 이동 LP 주소(main)
    val typeId: String?, //탭ID(TAB001)
    val typeNm: String?, //탭명
    val dispOrdr: String? //소팅값 (2자리 자동 0 붙임)
)
