package com.minolio.feature.search.data.entity

/**
 * The seven leading fields are required; siteNo alone is var, so it may be changed after
 * construction.
 */
data class SellerStoreCollectionData(
    val selrhTitleNm: String,
    val selrhSubtitlNm: String,
    val selrhSelfUrl: String,
    val repImgurl: String,
    val bakgrndImgUrl: String,
    val cumulUvCnt: String,
    val selrhSalesRank: String,
    var siteNo: String? = null, // siteNo가 null일 수 있음
    val spcshopNm: String? = null, // spcshopNm가 null일 수 있음
    val linkUrl: String? = null, // linkUrl이 null일 수 있음
    val imgFileNm: String? = null, // imgFileNm이 null일 수 있음
    val repImgUrl: String? = null // repImgUrl이 null일 수 있음
) : CollectionData
