/*
 * Ties TripUnitDiData to CategoryMainBanr, so this unit carries category main banner data.
 */
package com.minolio.feature.nontemplate.trip.category.data.entity.banner

import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripUnitDiData

class CategoryMainBanrDiData : TripUnitDiData<CategoryMainBanr>()
