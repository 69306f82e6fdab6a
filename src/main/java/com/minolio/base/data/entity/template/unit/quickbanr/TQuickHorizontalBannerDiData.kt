/*
 * Holds a nullable banner list plus the string flags hasImgRounded and hasExpandAll as one
 * template area item.
 */
package com.minolio.base.data.entity.template.unit.quickbanr

import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.template.BaseTemplateAreaItem

data class TQuickHorizontalBannerDiData(
    val banrList: ArrayList<BannerList>?,
    val hasImgRounded: String?,
    val hasExpandAll: String?,
): BaseTemplateAreaItem()
