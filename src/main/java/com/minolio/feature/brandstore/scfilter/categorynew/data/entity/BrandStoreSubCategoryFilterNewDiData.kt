/*
 * Filter part of the item response: an optional swipe filter and an optional list of sort filter
 * units.
 */
package com.minolio.feature.brandstore.scfilter.categorynew.data.entity

import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import com.minolio.feature.search.result.data.entity.unit.swipefilter.SwipeFilterDiData
import java.util.ArrayList

data class BrandStoreSubCategoryFilterNewDiData(
    val swipeFilter: SwipeFilterDiData?,
    val sortFilter: ArrayList<FilterUnitItemDiData>?
)
