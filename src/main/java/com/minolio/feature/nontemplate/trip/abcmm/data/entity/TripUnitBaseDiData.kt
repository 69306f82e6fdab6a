/*
 * Open base type whose two read-only strings start as null.
 */
package com.minolio.feature.nontemplate.trip.abcmm.data.entity

// 1차로 구분
open class TripUnitBaseDiData() {
    val dataType: String? = null
    val tareaCd: String? = null
}
