/*
 * Carries the progress-bar summary response. Every field is nullable, so readers must handle
 * absent values; itemInfos lists the items.
 */
package com.minolio.feature.product.unit.progressbar.service.entity

import java.util.ArrayList

data class ProgressBarDiData(
    val shppTypeDtlCd: String?,
    val shppTypeNm: String?,
    val siteNo: String?,
    val title: String?,
    val achivYn: String?,
    val thresholdAmt: Long?,
    val cartTotAmt: Long?,
    val shppCstMsg: String?,
    val cartUrl: String?,
    val itemInfos: ArrayList<ProgressBarItemDiData>?
)
