/*
 * Holds four non-null strings: salestrNo, salestrNm, telno and closedDay.
 */
package com.minolio.feature.search_old.data.entity

data class DayOffInfo(
    val salestrNo: String,
    val salestrNm: String,
    val telno: String,
    val closedDay: String
)
