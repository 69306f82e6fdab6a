/*
 * Holds an optional list of TSsgTvSwipeInnerDiData entries, referred to here through the alias
 * SsgTvDispVodcUnit.
 */
package com.minolio.base.data.entity.ssgtv.unit.ssgtv

import com.minolio.feature.template.data.entity.unit.ssgtv.swipe.TSsgTvSwipeInnerDiData as SsgTvDispVodcUnit

data class SsgTvVodInnerDiData(
    val dispVodcList: ArrayList<SsgTvDispVodcUnit>? = null
)
