/*
 * Holds nullable mbrNm, rewdCnt and lnkdUrl values, where only rewdCnt is numeric.
 */
package com.minolio.feature.nontemplate.trip.hotel.data.entity.main

data class HotelRewdInnerDiData(
    val mbrNm: String?,
    val rewdCnt: Int?,
    val lnkdUrl: String?,
)
