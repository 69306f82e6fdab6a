/*
 * Carries a single nullable StoreHeaderItemDiData as a BaseClientModuleItemDiData subtype.
 */
package com.minolio.feature.search.result.data.entity.unit.storeheader

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

data class StoreHeaderDiData(
    val header : StoreHeaderItemDiData?
) : BaseClientModuleItemDiData()
