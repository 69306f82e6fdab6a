/*
 * Wraps a nullable list of ClientModuleItemUnit entries as one module item.
 */
package com.minolio.feature.search.result.data.entity.unit.miniitemswipe

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleItemUnit
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import java.util.ArrayList

/**
 * Data class, so equality compares the list contents.
 */
data class MiniItemSwipeDiData(
    val dataList : ArrayList<ClientModuleItemUnit>?
) : BaseClientModuleItemDiData()
