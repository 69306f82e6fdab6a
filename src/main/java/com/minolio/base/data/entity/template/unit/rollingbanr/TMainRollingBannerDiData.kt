package com.minolio.base.data.entity.template.unit.rollingbanr

import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.template.BaseTemplateAreaItem

/**
 * 메인 롤링배너 개별 템플릿 아이템
 * */
data class TMainRollingBannerDiData(
    val banrList: ArrayList<BannerList>?,
    val hasUiMargin: String?,
    val hasTitle: String?
) : BaseTemplateAreaItem()
