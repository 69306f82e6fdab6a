/*
 * Carries twelve nullable String fields as one value; being a data class, it compares, hashes and
 * copies by all twelve.
 */
package com.api.obsano.data.entity

data class DeliveryShppTime(
    val siteNo: String?,
    val shppTimeSimpleText: String?,
    val shppTypeNmHead: String?,
    val textColrCdVal: String?,
    val shppTypeNm: String?,
    val msgColrCdVal: String?,
    val shppStr: String?,
    val shppTime: String?,
    val lnkdUrl: String?,
    val shppDay: String?,
    val shppSiteNo: String?,
    val noShppDesc: String?
)
