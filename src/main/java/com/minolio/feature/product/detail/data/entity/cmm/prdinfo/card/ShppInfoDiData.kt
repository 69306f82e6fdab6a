/*
 * Shipping-info card fields, all nullable strings, including an ajaxUrl and a link text colour.
 */
package com.minolio.feature.product.detail.data.entity.cmm.prdinfo.card

data class ShppInfoDiData(
    val type: String?,
    val ajaxUrl: String?,
    val infoTxt: String?,
    val linkTxt: String?,
    val linkTxtColor: String?,
    val linkUrl: String?,
    )
