/*
 * Holds one item of the progress-bar summary; all fields are nullable strings, including the order
 * quantity.
 */
package com.minolio.feature.product.unit.progressbar.service.entity

data class ProgressBarItemDiData(
    val cartId: String?,
    val itemId: String?,
    val uitemId: String?,
    val itemNm: String?,
    val uitemNm: String?,
    val itemOrdQty: String?,
    val sellPsblYn: String?,
    val itemImgUrl: String?,
    val itemDtlUrl: String?
)
