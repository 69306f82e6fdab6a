package com.minolio.feature.search.result.data.entity.unit.collectionbanrswipe

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleBannerList
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import java.util.ArrayList

// 기획전 스와이프 배너
class CollectionBanrSwipeDiData(
    val banrList: ArrayList<ClientModuleBannerList>?
) : BaseClientModuleItemDiData()
