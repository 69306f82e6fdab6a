/*
 * Carries an image tag URL item's nullable banner list plus invert colour, rounded image and
 * margin flags held as nullable strings. It can be passed wherever a BaseTemplateItemDiData is
 * accepted.
 */
package com.minolio.feature.template.data.entity.unit.imgtagurl

import androidx.compose.runtime.internal.StabilityInferred
import com.api.banner.data.entity.BannerList
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import java.util.ArrayList

@StabilityInferred(parameters = 0)
data class TImgTagUrlDiData(
    val banrList: ArrayList<BannerList>?,
    val hasInvertColor: String?,
    val hasImgRounded: String?,
    val hasUiMargin: String?
): BaseTemplateItemDiData()
