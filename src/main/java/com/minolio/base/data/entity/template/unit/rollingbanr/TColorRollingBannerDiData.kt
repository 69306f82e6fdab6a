package com.minolio.base.data.entity.template.unit.rollingbanr

import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.template.BaseTemplateAreaItem

/**
 * 컬러배경 롤링배너 개별 템플릿 아이템
 * */
data class TColorRollingBannerDiData (
    val banrList: ArrayList<BannerList>?,
    val textColrCdVal: String?, // 텍스트 색상
    val bakgrndColrCdVal: String? // 배경색
) : BaseTemplateAreaItem()
