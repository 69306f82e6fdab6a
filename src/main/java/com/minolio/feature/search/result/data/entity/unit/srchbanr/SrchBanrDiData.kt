package com.minolio.feature.search.result.data.entity.unit.srchbanr

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleBannerList
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import java.util.ArrayList

/**
 * 검색결과 - 배너
 */
data class SrchBanrDiData(
    val banrList: ArrayList<ClientModuleBannerList>?,
    val hasUiMargin: Boolean?,
) : BaseClientModuleItemDiData()
