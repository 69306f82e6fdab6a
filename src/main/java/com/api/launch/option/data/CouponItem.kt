/*
 * Immutable holder of seven nullable fields, each defaulting to null when omitted.
 */
package com.api.launch.option.data

data class CouponItem(
    val popupId: String? = null,
    val popupCpnSeq: Int? = null,
    val cpnOfferId: String? = null,
    val cpnTitleNm: String? = null,
    val cpnTextColor: String? = null,
    val cpnBgColor: String? = null,
    val cpnEdgeColor: String? = null,
)
