/*
 * Immutable value holder for fourteen nullable strings, any of which may be absent.
 */
package com.minolio.feature.nontemplate.trip.abcmm.data.entity

/**
 * Being a data class, equals, hashCode, copy and toString use all fourteen fields.
 */
data class TripTorco(
    val ftTorcoId: String?,
    val ftTorcoNm: String?,
    val hpngUrl: String?,
    val domfTelno: String?,
    val domfEmail: String?,
    val domfTaskTimeCntt: String?,
    val domfWendTaskTimeCntt: String?,
    val intfTelno: String?,
    val intfEmail: String?,
    val intfTaskTimeCntt: String?,
    val intfWendTaskTimeCntt: String?,
    val imgFilePath: String?,
    val imgUrl: String?,
    val rplcTextNm: String?,
)
