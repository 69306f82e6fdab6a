package com.minolio.base.data.entity.template.unit.rollingbanr

import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.template.BaseTemplateAreaItem

/**
 * 비디오 롤링배너 개별 템플릿 아이템
 * */
data class TVideoRollingBannerDiData (
    val banrList: ArrayList<BannerList>?,
    val hasDesc: String?
) : BaseTemplateAreaItem()
