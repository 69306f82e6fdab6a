/*
 * Holds one city entry's name, image URL and linked URL, each of which may be null.
 */
package com.minolio.feature.nontemplate.trip.flight.data.entity.cityhome

data class CityHome(
    val cityNm: String?,
    val imgUrl: String?,
    val lnkdUrl: String?
)
