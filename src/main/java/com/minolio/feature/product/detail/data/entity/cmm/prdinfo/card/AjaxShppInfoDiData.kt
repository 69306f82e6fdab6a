/*
 * Two nullable address strings returned by the shipping-info call.
 */
package com.minolio.feature.product.detail.data.entity.cmm.prdinfo.card

data class AjaxShppInfoDiData(
    val addressNm: String?,
    val roadNmAddress: String?,
)
