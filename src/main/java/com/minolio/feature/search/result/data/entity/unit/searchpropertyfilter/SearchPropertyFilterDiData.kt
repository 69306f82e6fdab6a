/*
 * Carries a search result's property filter entries as a module item.
 */
package com.minolio.feature.search.result.data.entity.unit.searchpropertyfilter

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import java.util.ArrayList

/**
 * The list itself may be null, not only empty.
 */
data class SearchPropertyFilterDiData(
    val searchPropertyList: ArrayList<FilterUnitItemDiData>?, // 속성필터 목록 리스트
) : BaseClientModuleItemDiData()
