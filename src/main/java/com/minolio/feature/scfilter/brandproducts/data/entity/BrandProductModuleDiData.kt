/*
 * Holds one module response. Items are typed as any BaseClientModuleItemDiData subtype and sit
 * beside URLs, a next flag and a count. Every field is nullable, so callers must handle absent
 * values.
 */
package com.minolio.feature.scfilter.brandproducts.data.entity

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleReactDiData
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

data class BrandProductModuleDiData(
    val dataList: ArrayList<out BaseClientModuleItemDiData>?,
    val moreUrl: String?,
    val filteringUrl: String?,
    val hasNext: Boolean?,
    val react: ClientModuleReactDiData?,
    val itemCount: Int?,
)
