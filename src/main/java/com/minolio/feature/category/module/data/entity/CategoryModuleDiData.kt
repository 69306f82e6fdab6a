/*
 * Holds one page of category-module content: polymorphic units in dataList, paging hints through
 * hasNext and moreUrl, and a filteringUrl. Every field may be null.
 */
package com.minolio.feature.category.module.data.entity

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleReactDiData
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import java.util.ArrayList

data class CategoryModuleDiData(
    val dataList: ArrayList<out BaseClientModuleItemDiData>?,
    val moreUrl: String?,
    val filteringUrl: String?,
    val hasNext: Boolean?,
    val react: ClientModuleReactDiData?,
    val itemCount: Int?
)
