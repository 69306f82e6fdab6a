/*
 * Holds a search condition as thirteen nullable strings; adtCnt, chdCnt and infCnt are text rather
 * than numbers.
 */
package com.minolio.base.data.entity.trip.flight

/**
 * No parameter has a default, so each of the thirteen arguments must be supplied.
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
    val searchUrl: String?)
