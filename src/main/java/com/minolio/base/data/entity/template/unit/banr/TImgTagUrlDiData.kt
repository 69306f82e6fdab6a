/*
 * Holds an image banner area's banners with colour inversion and UI margin flags.
 */
package com.minolio.base.data.entity.template.unit.banr

import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.template.BaseTemplateAreaItem

import java.util.ArrayList

/**
 * No property has a default value.
 */
data class TImgTagUrlDiData(
    val banrList: ArrayList<BannerList>?, // banner list
    val hasInvertColor: String?, // 색반전 처리
    val hasUiMargin: String?,
) : BaseTemplateAreaItem()
