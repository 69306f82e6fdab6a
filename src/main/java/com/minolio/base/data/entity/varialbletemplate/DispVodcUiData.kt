/*
 * Holds display data for one video item: optional text and link fields, a mutable product list,
 * required video data and a line count, plus log data attached after construction.
 */
package com.minolio.base.data.entity.varialbletemplate

import com.talmetec.reacting.dao.ReactingLogData as LogData
import unnamed.ProductUnit as TagHolder
import unnamed.VideoData

/**
 * Every parameter except videoData has a default, so a caller must pass at least videoData;
 * lineCount starts at 0.
 */
data class DispVodcUiData(
    val dispVodcId: String? = null,
    val dispVodcTypeCd: String? = null,
    val maiTitleNm: String? = null,
    val brandNm: String? = null,
    val dispVodcCntt: String? = null,
    val dispVodcFileUrl: String? = null,
    val dpvdRplcTextNm: String? = null,
    val thmnlImgFileUrl: String? = null,
    val ssgliveUrl: String? = null,
    var productList: ArrayList<TagHolder>? = null,

    var videoData : VideoData,
    var lineCount : Int = 0
) {

    /**
     * Being declared in the body, logData is left out of the generated equals, hashCode, copy and
     * toString.
     */
    var logData: LogData? = null

}
