/*
 * Item record: quantity defaults to 1, and discount and category may be null.
 */
package com.talmetec.adbrix

import androidx.annotation.Keep

@Keep
data class AdbrixEventData(
    val itemId:String,
    val itemNm:String,
    val itemPrice:Double,
    val qty:Int=1,
    val discount:Double?=0.0,
    val categoryId:String?=""
)
