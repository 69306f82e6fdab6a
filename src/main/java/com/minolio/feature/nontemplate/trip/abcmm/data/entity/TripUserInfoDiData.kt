/*
 * Data class of five nullable strings, compared and copied by content.
 */
package com.minolio.feature.nontemplate.trip.abcmm.data.entity

data class TripUserInfoDiData(
    val ageTypeCd: String?,
    val ageTypeNm: String?,
    val sexTypeCd: String?,
    val sexTypeNm: String?,
    val chkYn: String?,
)
