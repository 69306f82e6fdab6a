/*
 * Holds an image banner area's banners and its margin setting.
 */
package com.minolio.base.data.entity.template.unit.banr

import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.template.BaseTemplateAreaItem

import java.util.ArrayList

/**
 * The margin flag is a nullable string, not a Boolean.
 */
data class TImageBannerDiData(
    val banrList: ArrayList<BannerList>?, // banner list
    val hasFixedMargin: String?
) : BaseTemplateAreaItem()
