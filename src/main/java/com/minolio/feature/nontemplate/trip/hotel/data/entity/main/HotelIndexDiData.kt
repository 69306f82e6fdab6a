/*
 * Holds one city index entry from the response: two city id and name pairs, image and link URLs, a
 * hotel count and a next URL, all nullable.
 */
package com.minolio.feature.nontemplate.trip.hotel.data.entity.main

data class HotelIndexDiData (
    val tcityId : String?,
    val tcityNm : String?,
    val cityImgUrl : String?,
    val lnkdUrl : String?,
    val hotelCnt : Int?,
    val cityId : String?,
    val cityNm : String?,
    val dispCmptId : String?,
    val nextUrl :String?
)
