/*
 * Specializes TripUnitDiData with TripSearchBoxLineBanr as its type argument and adds nothing
 * else.
 */
package com.minolio.feature.nontemplate.trip.flight.data.entity.linebanner

import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripUnitDiData

class TripSearchBoxLineBanrDiData: TripUnitDiData<TripSearchBoxLineBanr>()
