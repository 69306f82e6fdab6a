/*
 * Holds a horizontal image banner area's banners with UI margin and text UI flags.
 */
package com.minolio.base.data.entity.template.unit.banr

import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.template.BaseTemplateAreaItem

import java.util.ArrayList

/**
 * Both flags are nullable strings with no default.
 */
data class TImageHorizontalBannerDiData(
    val banrList: ArrayList<BannerList>?, // banner list
    val hasUiMargin: String?,
    val hasDeptTextUi: String? // 백화점 전용 UI 여부
) : BaseTemplateAreaItem()
