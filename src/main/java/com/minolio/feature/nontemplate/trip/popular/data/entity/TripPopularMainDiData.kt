/*
 * Fixes TripUnitDiData's type parameter to TripPopularMain and adds no members of its own.
 */
package com.minolio.feature.nontemplate.trip.popular.data.entity

import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripUnitDiData

class TripPopularMainDiData : TripUnitDiData<TripPopularMain>()
