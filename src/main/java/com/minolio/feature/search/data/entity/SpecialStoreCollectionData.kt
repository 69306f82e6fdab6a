package com.minolio.feature.search.data.entity

/**
 * All fields are optional, so an instance may hold no values.
 */
data class SpecialStoreCollectionData(
    val siteNo: String? = null, // siteNo가 null일 수 있음
    val spcshopNm: String? = null, // spcshopNm가 null일 수 있음
    val linkUrl: String? = null, // linkUrl이 null일 수 있음
    val imgFileNm: String? = null // imgFileNm이 null일 수 있음
) : CollectionData
