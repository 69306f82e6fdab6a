/*
 * Holds a nullable banner list and display flags, all strings except the nullable Boolean
 * noUnderScroll, as a template area item.
 */
package com.minolio.base.data.entity.template.unit.quickbanr

import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.template.BaseTemplateAreaItem

data class TQuickSwipeBannerDiData(
    val banrList: ArrayList<BannerList>?,
    val hasImgRounded:String?,
    val noUnderScroll: Boolean?,
    val hasTextBold: String?,
    val hasNoLineBreak: String?,
) : BaseTemplateAreaItem()
