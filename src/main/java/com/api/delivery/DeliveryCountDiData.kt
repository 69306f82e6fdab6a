/*
 * Holds one nullable count value, kept as a string rather than a number.
 */
package com.api.delivery

data class DeliveryCountDiData (
    val mbrProgOrdCnt: String?
)
