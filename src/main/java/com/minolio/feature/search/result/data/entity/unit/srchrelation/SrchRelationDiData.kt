package com.minolio.feature.search.result.data.entity.unit.srchrelation

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import java.util.ArrayList

/**
 * 검색결과 - 연관검색어
 */
data class SrchRelationDiData(
    val textColor: String?,
    val textBgColor: String?,
    val srchrlList: ArrayList<SrchRelationItemDiData>?,
) : BaseClientModuleItemDiData()
