/*
 * Binds TripUnitDiData to FlightTopBgDiData as its type argument and adds nothing.
 */
package com.minolio.feature.nontemplate.trip.flight.data.entity.top

import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripUnitDiData

class FlightTopInfoDiData : TripUnitDiData<FlightTopBgDiData>()
