/*
 * Wraps a nullable ArrayList of BannerList as one template item under BaseTemplateItemDiData.
 */
package com.minolio.feature.template.data.entity.unit.popup

import com.api.banner.data.entity.BannerList
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import java.util.ArrayList

data class TPopupUnitDiData(
    val banrList: ArrayList<BannerList>?
) : BaseTemplateItemDiData()
