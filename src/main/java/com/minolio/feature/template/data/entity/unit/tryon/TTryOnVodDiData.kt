package com.minolio.feature.template.data.entity.unit.tryon

/**
 * One video of the try-on unit (an entry of dispVodcList). All fields arrive as nullable strings.
 */
data class TTryOnVodDiData(
    val dispVodcId: String?,
    val dispVodcTypeCd: String?,
    val maiTitleNm: String?,
    val dispVodcBrandNm: String?,
    val dispVodcCntt: String?,
    val dispVodcFileUrl: String?,
    val dpvdRplcTextNm: String?,
    val thmnlImgFileUrl: String?,
    val ssgliveUrl: String?,
    val banrDesc: String?,
    val lnkdUrl: String?
)
