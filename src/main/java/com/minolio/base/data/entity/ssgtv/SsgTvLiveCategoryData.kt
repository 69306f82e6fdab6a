package com.minolio.base.data.entity.ssgtv

import com.minolio.feature.template.data.entity.unit.ssgtv.swipe.TSsgTvSwipeInnerDiData as SsgTvDispVodcUnit

/**
 * One page of a live category's broadcasts. vodInfoIndex is where the next page starts; hasNext
 * is a string flag ("Y").
 */
data class SsgTvLiveCategoryData(
    val hasNext: String?,
    val vodInfoIndex: Int?,
    val dispVodcList: ArrayList<SsgTvDispVodcUnit>?
)
