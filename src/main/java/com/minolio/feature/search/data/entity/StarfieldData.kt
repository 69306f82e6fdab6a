/*
 * Holds offline shop details as nullable, mutable strings that all default to null, so an instance
 * can start empty and be filled field by field.
 */
package com.minolio.feature.search.data.entity

/**
 * As a data class, equals, hashCode, toString and copy use all thirteen constructor properties.
 */
data class StarfieldData(
    // Offline Shop Info
    var offlineStrNm: String? = null,
    var offlineFloNm: String? = null,
    var offlineShopId: String? = null,
    var offlineShopNm: String? = null,
    var offlineShopDesc: String? = null,
    var offlineShopTelNo: String? = null,
    var imgUrl: String? = null,
    var brnlgImgUrl: String? = null,

    var sfSpclShopUrl: String? = null,

    var pstMapUseYn: String? = null,
    var pstMapUrl: String? = null,

    var shopOprTime: String? = null,

    var shopItemUrl: String? = null
)
