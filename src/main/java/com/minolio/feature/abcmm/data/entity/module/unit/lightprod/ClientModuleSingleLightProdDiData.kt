/*
 * Wraps a nullable list of ClientModuleItemUnit entries in a BaseClientModuleItemDiData subtype.
 */
package com.minolio.feature.abcmm.data.entity.module.unit.lightprod

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleItemUnit
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

import java.util.ArrayList

data class ClientModuleSingleLightProdDiData (
    val dataList: ArrayList<ClientModuleItemUnit>?
): BaseClientModuleItemDiData()
