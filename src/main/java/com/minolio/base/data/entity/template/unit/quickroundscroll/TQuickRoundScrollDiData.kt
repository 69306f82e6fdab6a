package com.minolio.base.data.entity.template.unit.quickroundscroll

import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.template.BaseTemplateAreaItem

/**
 * 퀵배너 둥근 스크롤 개별 템플릿 아이템
 * */
data class TQuickRoundScrollDiData(
    val firstBanner: ArrayList<BannerList>?,
    val secondBanner: ArrayList<BannerList>?
) : BaseTemplateAreaItem()
