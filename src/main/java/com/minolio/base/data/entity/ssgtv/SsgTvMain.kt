package com.minolio.base.data.entity.ssgtv

/**
 * All fields may be null; hasNext is a string, not a boolean.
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
