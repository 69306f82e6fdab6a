/*
 * Groups one main response into nullable fields: strings for flags and URLs, lists of sub tabs,
 * video units and SsgLiveUnitList entries, plus title and live units.
 */
package com.minolio.base.data.entity.ssgtv

import com.minolio.base.data.entity.ssgtv.unit.subtab.SsgTvSubTabItemDiData as SsgTvSubTabChannel
import com.minolio.base.data.entity.ssgtv.unit.title.SsgTvTitleInnerDiData as SsgTvTitleUnit
import com.minolio.feature.template.data.entity.unit.ssgtv.swipe.TSsgTvSwipeInnerDiData as SsgTvDispVodcUnit

/**
 * Three element types are import aliases of differently named classes.
 */
data class SsgTvMain(
    val hasNext: String?,
    val endlessUrl: String?,
    val excludeDispVodcIds: String?,
    val subTabList: ArrayList<SsgTvSubTabChannel>?,
    val titleUnit: SsgTvTitleUnit?,
    val dispVodcList: ArrayList<SsgTvDispVodcUnit>?,
    val ssgLiveUnit: SsgTvLiveUnit?,
    val dataList: ArrayList<SsgLiveUnitList>?
)
