/*
 * Holds the real-time response body: site and zone codes, a message, and two nullable item lists.
 */
package com.minolio.feature.nontemplate.realtime.data.entity

import com.minolio.feature.product.abcmm.data.entity.ItemUnit

data class RealTimeDiData(
    val srchwdBestTypeCd: String?,
    val siteNo: String?,
    val dispCtgZoneId: String?,
    val resMsg: String?,
    val rltimeOrdItemList: ArrayList<ItemUnit>?,
    val itemList: ArrayList<ItemUnit>?
)
