/*
 * Ties TripUnitDiData to CategoryAdBanr, so this unit carries category ad banner data.
 */
package com.minolio.feature.nontemplate.trip.category.data.entity.banner

import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripUnitDiData

class CategoryAdBanrDiData : TripUnitDiData<CategoryAdBanr>()
