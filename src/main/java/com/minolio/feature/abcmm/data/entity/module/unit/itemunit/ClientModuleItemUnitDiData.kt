/*
 * Data class pairing one nullable ClientModuleItemUnit with a nullable view-type string, as a
 * BaseClientModuleItemDiData subtype.
 */
package com.minolio.feature.abcmm.data.entity.module.unit.itemunit

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleItemUnit
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

data class ClientModuleItemUnitDiData (
    val item: ClientModuleItemUnit?,
    val fixedViewType: String?
): BaseClientModuleItemDiData()
