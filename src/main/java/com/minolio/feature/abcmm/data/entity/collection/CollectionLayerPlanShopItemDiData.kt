/*
 * Immutable data class holding one item's nullable fields and an Int unitInx; because it extends
 * BannerList, it can be passed wherever a BannerList is accepted.
 */
package com.minolio.feature.abcmm.data.entity.collection

import com.api.banner.data.entity.BannerList

data class CollectionLayerPlanShopItemDiData(
    val dispCmptNm: String?,
    val siteNo: String?,
    val pnshopTypeCd: String?,
    val mobileDisplayYn: String?,
    val imgFileNm1: String?,
    val imgFileNm2: String?,
    val imgFileNm3: String?,
    val imgFileNm4: String?,
    val osmuYn: String?,
    val dispCmptTypeDtlLst: String?,
    val modDts: String?,
    val pnshopUrl: String?,
    val unitInx: Int?
): BannerList()
