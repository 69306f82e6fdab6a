/*
 * Describes a keyword template area: an optional category list, the currently selected type and
 * value, and the right-angle image flag.
 */
package com.minolio.base.data.entity.template.unit.keyword

import com.minolio.feature.template.data.entity.unit.keyword.CateList
import com.minolio.base.data.entity.template.BaseTemplateAreaItem
import com.minolio.base.data.entity.template.THasImgRightAngleOption

/**
 * Selection lives in vals, so a new selection means a copy.
 */
data class TKeywordDiData(
    val cateList: ArrayList<CateList>?,
    val selectedType: String?,
    val selectedValue: String?,
    override val hasImgRightAngle: String?
) : BaseTemplateAreaItem(), THasImgRightAngleOption
