/*
 * Module item wrapping a nullable list of ClientModuleItemUnit entries; unlike KeywordSwipeDiData
 * it is a plain class, so equality is by reference.
 */
package com.minolio.feature.search.abcmm.data.entity.unit.tripleimgitem

import androidx.compose.runtime.internal.StabilityInferred
import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleItemUnit
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

@StabilityInferred(parameters = 0)
class TripleImgItemDiData(
    val dataList: ArrayList<ClientModuleItemUnit>?
) : BaseClientModuleItemDiData()
