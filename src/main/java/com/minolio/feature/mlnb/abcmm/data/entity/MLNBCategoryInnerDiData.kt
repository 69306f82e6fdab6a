/*
 * Describes one display category through nullable strings for its image, link, banner and styling.
 * Because ctgList holds entries of the same type, categories nest as a tree of any depth.
 */
package com.minolio.feature.mlnb.abcmm.data.entity

data class MLNBCategoryInnerDiData(
    val dispCtgZoneId: String?,
    val dispCtgId: String?,
    val dispCtgNm: String?,
    val imgFileNm: String?,
    val linkUrl: String?,
    val siteNo: String?,
    val banrId: String?,
    val banrDesc: String?,
    val dispCtgShopTypeCd: String?,
    val dispCtgTypeCd: String?,
    val textColrCdVal: String?,
    val mlnbUiType: String?,
    val ctgList: ArrayList<MLNBCategoryInnerDiData>?
)
