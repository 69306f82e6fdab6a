/*
 * Carries flight tabs, a flight search condition and a default image URL for one quick-search
 * client module item.
 */
package com.minolio.feature.search.result.data.entity.unit.flightquicksearch

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripTab
import com.minolio.feature.nontemplate.trip.flight.data.entity.top.FlightSearchCondition

/**
 * All three fields are nullable, so any of them may be absent.
 */
data class FlightQuickSearchDiData(
    val flightTabList: ArrayList<TripTab>?,
    val flightSearchCondition: FlightSearchCondition?,
    val flightDefaultImg: String?
) : BaseClientModuleItemDiData()
