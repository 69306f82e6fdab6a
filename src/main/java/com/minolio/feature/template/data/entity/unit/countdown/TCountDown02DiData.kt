/*
 * Data class extending BaseTemplateItemDiData that keeps item values as strings, with separate
 * sticky title and image fields.
 */
package com.minolio.feature.template.data.entity.unit.countdown

import com.minolio.feature.template.data.entity.BaseTemplateItemDiData

/**
 * Every property is a String, nullable except imgHeight, so flags and sizes stay unparsed here.
 */
data class TCountDown02DiData(
    val dispEndDts: String?,
    val titleNm: String?,
    val stickyTitleNm: String?,
    val titleColrCdVal: String?,
    val timeColrCdVal: String?,
    val imgFileNm: String?,
    val imgWidth: String?,
    val imgHeight: String,
    val stickyImgFileNm: String?,
    val stickyImgWidth: String?,
    val stickyImgHeight: String?,
    val hasUiMargin: String?,
    val hasFixedLayer: String?,
) : BaseTemplateItemDiData()
