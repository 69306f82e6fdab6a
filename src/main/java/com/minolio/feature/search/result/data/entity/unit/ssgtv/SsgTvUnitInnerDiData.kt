/*
 * Holds eight nullable String fields for one dataList entry, and generated equality and copy cover
 * all eight.
 */
package com.minolio.feature.search.result.data.entity.unit.ssgtv

data class SsgTvUnitInnerDiData(
    val dispVodcId: String?,
    val dispVodcFileUrl: String?,
    val thmnlImgFileUrl: String?,
    val maiTitleNm: String?,
    val vodPlyRtVal: String?,
    val tagNm: String?,
    val lnkdUrl: String?,
    val dpvdRplcTextNm: String?
)
