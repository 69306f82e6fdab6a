/*
 * Wraps a nullable list of trip units, empty by default.
 */
package com.minolio.feature.nontemplate.trip.abcmm.data.entity

open class TripDataListDiData(
    val dataList: ArrayList<TripUnitBaseDiData>? = arrayListOf<TripUnitBaseDiData>(),
)
