/*
 * One filter screen; unitList holds rows of module items whose subclasses come from unitType.
 */
package com.minolio.feature.filter.detail.client.data.entity

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

data class FilterDetailScreenDiData(
    val screenType: String?,
    val title: String?,
    val filterType: String?,
    val unitInx: Int?,
    val unitList: ArrayList<ArrayList<out BaseClientModuleItemDiData>>?
)
