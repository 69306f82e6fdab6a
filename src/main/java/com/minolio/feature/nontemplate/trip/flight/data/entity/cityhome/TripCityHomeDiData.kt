/*
 * Specializes TripUnitDiData with TripCityHome as its type argument and adds no members.
 */
package com.minolio.feature.nontemplate.trip.flight.data.entity.cityhome

import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripUnitDiData

class TripCityHomeDiData: TripUnitDiData<TripCityHome>()
