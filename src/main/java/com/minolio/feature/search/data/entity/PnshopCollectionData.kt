/*
 * Carries one collection record's display fields as non-null strings, so it can be used wherever a
 * BannerList or CollectionData is expected.
 */
package com.minolio.feature.search.data.entity

import com.minolio.base.data.entity.BannerList

/**
 * As a data class, equality and hashCode compare all twelve constructor fields, including modDts.
 */
data class PnshopCollectionData(
    val dispCmptNm: String,
    val siteNo: String,
    val pnshopTypeCd: String,
    val mobileDisplayYn: String,
    val imgFileNm1: String,
    val imgFileNm2: String,
    val imgFileNm3: String,
    val imgFileNm4: String,
    val osmuYn: String,
    val dispCmptTypeDtlLst : String,
    val modDts: String,
    val pnshopUrl: String
) : BannerList(), CollectionData {

    // The first image doubles as the collection's main image
    override fun getImgFileNm(): String = imgFileNm1
}
