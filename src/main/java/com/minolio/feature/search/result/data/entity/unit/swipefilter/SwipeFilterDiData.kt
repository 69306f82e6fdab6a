/*
 * Bundles filter lists and display settings for a swipe filter module as a
 * BaseClientModuleItemDiData subtype.
 */
package com.minolio.feature.search.result.data.entity.unit.swipefilter

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData

import java.util.ArrayList

/**
 * All five properties are nullable and have no defaults, so each one must be passed explicitly.
 */
data class SwipeFilterDiData(
    val shppTypeFilter : ArrayList<FilterUnitItemDiData>?,
    val itemTypeFilter : ArrayList<FilterUnitItemDiData>?,
    val filterList : ArrayList<SwipeFilterFilterTypeDiData>?,
    val isSticky : Boolean?,
    val dtlUrl : String?,
): BaseClientModuleItemDiData()
