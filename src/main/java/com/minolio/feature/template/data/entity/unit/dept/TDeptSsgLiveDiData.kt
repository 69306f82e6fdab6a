/*
 * Sealed template item with exactly two singleton variants, Swipe and Big.
 */
package com.minolio.feature.template.data.entity.unit.dept

import com.api.banner.data.entity.BannerList
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData

/**
 * 백화점 ssg브랜드관 라이브 - 확장형
 */
sealed class TDeptSsgLiveDiData(val banrList: ArrayList<BannerList>? = null) :
    BaseTemplateItemDiData() {
    /**
     * Neither variant passes a list, so banrList stays null.
     */
    data object Swipe : TDeptSsgLiveDiData()
    data object Big : TDeptSsgLiveDiData()
}
