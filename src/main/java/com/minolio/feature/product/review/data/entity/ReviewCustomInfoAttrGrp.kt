/*
 * Holds one review custom-info attribute group as a data class whose properties are all nullable
 * and default to null, so an instance can be built from partial data.
 */
package com.minolio.feature.product.review.data.entity

/**
 * Equality, hashCode and copy use all seventeen properties, and changing a var one changes the
 * hash of a stored instance.
 */
data class ReviewCustomInfoAttrGrp(
    var custFitInfoAttrGrpId: String? = null,
    var custFitInfoAttrGrpNm: String? = null,
    val helpNm: String? = null,
    var custFitInfoAttr: ArrayList<CustFitInfoAttr>? = null,
    var mndtyYn: String? = null,
    var maxChoiPsblCnt: String? = null,
    var iptAttrYn: String? = null,
    var iptAttrUnitNm: String? = null,
    var iptAttrUnitMinVal: String? = null,
    var iptAttrUnitMaxVal: String? = null,
    var charCnt: String? = null,
    var charCntCnstrCndtVal: String? = null,
    var permitCharTypeVal: String? = null,
    val bottomSheetInfoTitle:String? = null,
    val bottomSheetInfoUrl:String? = null,
    val bottomSheetImgWidth:String? = null,
    val bottomSheetImgHeight:String? = null,
)
