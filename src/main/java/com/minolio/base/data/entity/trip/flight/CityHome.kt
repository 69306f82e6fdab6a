/*
 * Holds three nullable strings, with equals, hashCode and copy generated by the data class.
 */
package com.minolio.base.data.entity.trip.flight

/**
 * No defaults are declared, so every argument must be passed, even when null.
 */
data class CityHome(
    val cityNm: String?,
    val imgUrl: String?,
    val lnkdUrl: String?
)
