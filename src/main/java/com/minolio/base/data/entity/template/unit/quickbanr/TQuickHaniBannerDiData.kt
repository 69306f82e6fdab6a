/*
 * Holds a nullable banner list and the hasImgRounded flag, typed as a string, as a template area
 * item.
 */
package com.minolio.base.data.entity.template.unit.quickbanr

import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.template.BaseTemplateAreaItem

data class TQuickHaniBannerDiData(
    val banrList: ArrayList<BannerList>?,
    val hasImgRounded: String?,
): BaseTemplateAreaItem() {

}
