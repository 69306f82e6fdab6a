/*
 * Holds a real-time response with site and zone identifiers, a message, and two nullable item
 * lists.
 */
package com.minolio.base.data.entity.realtime

import androidx.annotation.Keep
import com.minolio.base.data.entity.ItemList
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import java.util.ArrayList

@Keep
data class RealTimeDiData (
    val srchwdBestTypeCd : String?,
    val siteNo: String?,
    val dispCtgZoneId: String?,
    val resMsg : String?,
    val rltimeOrdItemList : ArrayList<ItemUnit>?,
    val itemList: ArrayList<ItemList>?
)
