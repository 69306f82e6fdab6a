/*
 * Holds nullable string fields for a response's result code, message and rsvtCnt.
 */
package com.api.trip.data

data class ReservationCountDiData (
    val resultCode : String?,
    val rsvtCnt : String?,
    val resultMsg : String?
)
