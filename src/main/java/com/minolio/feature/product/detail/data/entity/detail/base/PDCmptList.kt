/*
 * Groups a nullable list of PDCmptItem entries under an optGrpNm label.
 */
package com.minolio.feature.product.detail.data.entity.detail.base

data class PDCmptList(
    val cmptItemList: ArrayList<PDCmptItem>?,
    val optGrpNm: String?,

)
