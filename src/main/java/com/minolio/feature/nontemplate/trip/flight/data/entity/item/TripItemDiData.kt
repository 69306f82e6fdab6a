/*
 * Specializes TripUnitDiData with TripItem as its type argument and adds no members.
 */
package com.minolio.feature.nontemplate.trip.flight.data.entity.item

import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripUnitDiData

class TripItemDiData: TripUnitDiData<TripItem>()
