/*
 * Bundles seller display data into one data class whose fields are all val: nullable strings plus
 * nested StoreSalesRank, SellerGrdInfo, BestSeller and LikeInfo values; none of the thirteen
 * fields has a default, so every one must be passed, even as null.
 */
package com.minolio.feature.product.detail.data.entity.cmm.store

import com.api.like.data.LikeInfo
import com.minolio.feature.product.detail.data.entity.cmm.assoitem.StoreSalesRank

data class SellerBaseInfo(
    val sellerBaseKind: String?,
    val sellerUrl: String?,
    val selrhTitleNm: String?,
    val bakgrndImgUrl: String?,
    val selrhSalesRank: StoreSalesRank?,
    val repImgUrl: String?,
    val sellerGrdInfo: SellerGrdInfo?,
    val bestSeller: BestSeller?,
    val clipInfo: LikeInfo?,
    val selrhTitle1: String?,
    val selrhTitle2: String?,
    val spcshopDivCd: String?,
    val selrhId: String?
)
