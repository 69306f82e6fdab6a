/*
 * One tracked event with its value, transaction id and products; @Keep preserves it during
 * shrinking.
 */
package com.talmetec.airbridge.data

import androidx.annotation.Keep

@Keep
data class AirbridgeEventData(
    val event: String?,
    val action: String?,
    val value: Float?,
    val transactionId: Int?,
    val products: List<AirbridgeProductData>?
)
