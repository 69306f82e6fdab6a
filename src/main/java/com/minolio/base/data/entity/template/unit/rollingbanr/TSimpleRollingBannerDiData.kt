package com.minolio.base.data.entity.template.unit.rollingbanr

import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.template.BaseTemplateAreaItem

/**
 * 심플 롤링배너 개별 템플릿 아이템
 * */
data class TSimpleRollingBannerDiData(
    val banrList: ArrayList<BannerList>?,
    val hasImgRounded: String?,
    val hasUiMargin: String?
) : BaseTemplateAreaItem()
