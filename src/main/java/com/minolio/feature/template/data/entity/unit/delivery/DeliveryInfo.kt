/*
 * Holds four nullable strings, pairing two values with their text fields.
 */
package com.minolio.feature.template.data.entity.unit.delivery

data class DeliveryInfo(
    val outShppcstTxt: String?,
    val outShppcst: String?,
    val minimumOrderAmountTxt: String?,
    val minimumOrderAmount: String?,
)
