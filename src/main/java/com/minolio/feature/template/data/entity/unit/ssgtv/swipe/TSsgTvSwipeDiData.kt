/*
 * Carries one SSG TV swipe template: its inner item list, a title flag and the corner flags that
 * ITRoundUiOption requires.
 */
package com.minolio.feature.template.data.entity.unit.ssgtv.swipe

import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import com.minolio.feature.template.data.entity.unit.abcmm.ITRoundUiOption

import java.util.ArrayList

data class TSsgTvSwipeDiData(
    val dispVodcList: ArrayList<TSsgTvSwipeInnerDiData>?,
    val hasNoTitle: String?,
    override val hasImgRightAngle: String?,
    override val hasImgRounded: String?,
) : BaseTemplateItemDiData(),
    ITRoundUiOption
