/*
 * Carries an image tag item's nullable banner list plus margin, key colour and font size flags
 * held as nullable strings. As a BaseTemplateItemDiData subtype, it can be passed wherever that
 * base type is accepted.
 */
package com.minolio.feature.template.data.entity.unit.imgtagitem

import androidx.compose.runtime.internal.StabilityInferred
import com.api.banner.data.entity.BannerList
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import java.util.ArrayList

@StabilityInferred(parameters = 0)
data class TImgTagItemDiData(
    val banrList: ArrayList<BannerList>?,
    val hasUiMargin: String?,
    val hasUiKeyColor: String?,
    val hasUiFontSize: String?
): BaseTemplateItemDiData()
