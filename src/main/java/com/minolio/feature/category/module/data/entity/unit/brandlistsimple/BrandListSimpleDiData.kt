/*
 * Wraps an optional list of simple brand entries as a client module item.
 */
package com.minolio.feature.category.module.data.entity.unit.brandlistsimple

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

data class BrandListSimpleDiData(
    val brandList: ArrayList<BrandListSimpleItemDiData>?
) : BaseClientModuleItemDiData()
