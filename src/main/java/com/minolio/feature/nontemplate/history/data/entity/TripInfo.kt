/*
 * Trip details attached to a HistoryItem, grouping departure and arrival fields, hotel check-in
 * and check-out fields, image URLs, and web and app page URLs.
 */
package com.minolio.feature.nontemplate.history.data.entity

/**
 * ftTripTypeNm is the only property typed non-nullable; every other one is String?.
 */
class TripInfo(
    val ftkSrchDtlcId: String?,
    val ftkId: String?,
    val dparTcityNm: String?,
    val arvlTcityNm: String?,
    val dparDt: String?,
    val arvlDt: String?,
    val tcityImgUrl: String?,
    val ftTripTypeNm: String,
    val hotelSrchDtlcId: String?,
    val hotelId: String?,
    val hotelNm: String?,
    val hcityNm: String?,
    val chinDt: String?,
    val choutDt: String?,
    val hotelCntryCity: String?,
    val hotelTcityImgUrl: String?,
    val webLpageUrl: String?,
    val appLpageUrl: String?
)
