package com.minolio.feature.template.data.entity.unit.banner

import com.api.banner.data.entity.BannerList
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData

/**
 * 퀵 라운드 스크롤
 */
data class TQuickRoundScrollDiData(
    val firstBanner: ArrayList<BannerList>?, // 퀵 라운드 배너 데이터 (첫 번째 배너)
    val secondBanner: ArrayList<BannerList>?, // 퀵 라운드 배너 데이터 (두 번째 배너)
    val scrollIndicatorColorCdVal: String? // 스크롤 색상
) : BaseTemplateItemDiData()
