/*
 * Gathers hotel search inputs as nullable strings, each defaulting to null so callers name only
 * what they set.
 */
package com.minolio.feature.nontemplate.trip.hotel.data.entity.main

/**
 * Dates, counts and ages stay strings here, so any parsing or range checking happens outside this
 * class.
 */
data class HotelSearchCondition(
    val depType: String? = null,
    val cityId: String? = null,
    val targetNm: String? = null,
    val targetType: String? = null,
    val targetId: String? = null,
    val checkInDate: String? = null,
    val checkInDateStr: String? = null,
    val checkOutDate: String? = null,
    val checkOutDateStr: String? = null,
    val roomCnt: String? = null,
    val adultQuantity: String? = null,
    val childQuantity: String? = null,
    val childAge: String? = null,
    val searchHotelUrl: String? = null,
    val hotelUrl: String? = null,
)
