package com.minolio.feature.template.data.entity.unit.dept

import com.api.banner.data.entity.BannerList
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData

/**
 * 백화점 퀵 스와이프
 */
data class TDeptQuickSwipeDiData(val banrList: ArrayList<BannerList>?) :
    BaseTemplateItemDiData()
