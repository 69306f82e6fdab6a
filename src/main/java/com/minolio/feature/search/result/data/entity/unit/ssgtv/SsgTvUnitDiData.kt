/*
 * Wraps a nullable dataList of SsgTvUnitInnerDiData entries as a BaseClientModuleItemDiData
 * subtype.
 */
package com.minolio.feature.search.result.data.entity.unit.ssgtv

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import java.util.ArrayList

data class SsgTvUnitDiData(
    val dataList: ArrayList<SsgTvUnitInnerDiData>?
) : BaseClientModuleItemDiData()
