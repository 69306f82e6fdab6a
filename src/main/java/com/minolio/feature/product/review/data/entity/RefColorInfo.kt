/*
 * Carries one record of nullable strings and two nullable string lists, with no parsing or
 * validation.
 */
package com.minolio.feature.product.review.data.entity

/**
 * The first six properties are val, while the last nine are var, so reassigning any of those
 * changes equals and hashCode results.
 */
data class RefColorInfo(
    val custFitInfoAttrGrpId: String?,
    val custFitInfoAttrGrpNm: String?,
    val refColorInfo: String?,
    val refColorInfoSub: String?,
    val refColorInfoHint: ArrayList<String>?,
    val refColorInfoCntt: ArrayList<String>?,
    var mndtyYn: String?,
    var maxChoiPsblCnt: String?,
    var iptAttrYn: String?,
    var iptAttrUnitNm: String?,
    var iptAttrUnitMinVal: String?,
    var iptAttrUnitMaxVal: String?,
    var charCnt: String?,
    var charCntCnstrCndtVal: String?,
    var permitCharTypeVal: String?
)
