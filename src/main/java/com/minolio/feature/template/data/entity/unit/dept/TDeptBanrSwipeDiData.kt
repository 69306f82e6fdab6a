package com.minolio.feature.template.data.entity.unit.dept

import com.api.banner.data.entity.BannerList
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData

/**
 * 백화점 상단 스와이프
 */
data class TDeptBanrSwipeDiData(val banrList: ArrayList<BannerList>?) :
    BaseTemplateItemDiData()
