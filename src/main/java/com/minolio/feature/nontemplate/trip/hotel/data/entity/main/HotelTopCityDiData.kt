/*
 * Carries a city image URL, two wthrMainComment strings and a city home URL, all nullable.
 */
package com.minolio.feature.nontemplate.trip.hotel.data.entity.main

data class HotelTopCityDiData(
    val cityImgUrl: String?,
    val wthrMainComment1: String?,
    val wthrMainComment2: String?,
    val cityHomeUrl: String?
)
