/*
 * Generic subclass adding a nullable payload of type T.
 */
package com.minolio.feature.nontemplate.trip.abcmm.data.entity

// 2차로 구분
open class TripUnitDiData<T> : TripUnitBaseDiData() {
    val data: T? = null
}
