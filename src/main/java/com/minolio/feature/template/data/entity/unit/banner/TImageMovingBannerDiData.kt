package com.minolio.feature.template.data.entity.unit.banner

import com.minolio.feature.template.data.entity.BaseTemplateItemDiData

import java.util.ArrayList

/**
 * 배너 - 이미지
 */
data class TImageMovingBannerDiData(
    val banrList: ArrayList<TImageMovingBannerListDiData>?,
) : BaseTemplateItemDiData()
