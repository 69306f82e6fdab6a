package com.minolio.feature.search.result.data.entity.unit.srchdescription

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

/**
 * 검색 결과 -  입력키워드에 대한 설명
 */
data class SrchDescriptionDiData(
    val description: String?,
    val redirectKeyword: String?,
    val moreUrl: String?,
    val moreButtonName: String?,
) : BaseClientModuleItemDiData()
