/*
 * Fixes TripUnitDiData's type parameter to FlightTorco and adds no members of its own.
 */
package com.minolio.feature.nontemplate.trip.flight.data.entity.support

import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripUnitDiData

class FlightTorcoDiData : TripUnitDiData<FlightTorco>() {
}
