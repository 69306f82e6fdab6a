/*
 * Immutable holder of three nullable strings, with regExpr kept as plain uncompiled text.
 */
package com.minolio.feature.product.review.data.entity

data class RegExpListItem(
    val msg: String?,
    val regExpr: String?,
    val infoTxtYn: String?
)
