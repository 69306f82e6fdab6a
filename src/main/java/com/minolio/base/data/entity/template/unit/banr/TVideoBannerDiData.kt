/*
 * Holds a video banner area's banners with arrow and alignment flags.
 */
package com.minolio.base.data.entity.template.unit.banr

import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.template.BaseTemplateAreaItem

import java.util.ArrayList

/**
 * Both flags are nullable strings, so this class does not parse them.
 */
data class TVideoBannerDiData(
    val banrList: ArrayList<BannerList>?, // banner list
    val hasNoArrow: String?,
    val hasRightAlignment: String?// 컨텐츠 정렬
) : BaseTemplateAreaItem()
