package com.minolio.feature.template.data.entity.unit.keyword

import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import com.minolio.feature.template.data.entity.unit.abcmm.ITRoundUiOption
import java.util.ArrayList

/**
 * [실시간 급상승 검색어]
 */
data class TKeywordDiData(
    val cateList: ArrayList<CateList>?,
    val selectedType: String?,
    val selectedValue: String?,
    override val hasImgRightAngle: String?,
    override val hasImgRounded: String?
) : BaseTemplateItemDiData(), ITRoundUiOption
