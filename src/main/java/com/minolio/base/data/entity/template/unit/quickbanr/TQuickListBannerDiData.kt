/*
 * Holds only a nullable banner list, with no display flags, as a template area item.
 */
package com.minolio.base.data.entity.template.unit.quickbanr

import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.template.BaseTemplateAreaItem

data class TQuickListBannerDiData(
    val banrList: ArrayList<BannerList>?,
): BaseTemplateAreaItem()
