package com.minolio.base.data.entity.template.unit.ssgtv

import com.minolio.feature.template.data.entity.unit.ssgtv.swipe.TSsgTvSwipeInnerDiData as SsgTvDispVodcUnit
import com.minolio.base.data.entity.template.BaseTemplateAreaItem
import java.util.ArrayList

/**
 * 홈 - SSG TV
 */
data class TSsgTvSwipeDiData(
    val dispVodcList: ArrayList<SsgTvDispVodcUnit>?,
    val hasNoTitle: String?,
) : BaseTemplateAreaItem()
