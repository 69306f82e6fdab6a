/*
 * One product line of an event: id, name, price, quantity, currency and category, all nullable.
 */
package com.talmetec.airbridge.data

import androidx.annotation.Keep

@Keep
data class AirbridgeProductData(
    val itemId: String?,
    val itemNm: String?,
    val itemPrice: Float?,
    val qty: Int?,
    val currency: String?,
    val ctgId: String?,
    val ctgNm: String?
)
