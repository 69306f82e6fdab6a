/*
 * Groups a nullable title, message and URL into one immutable value.
 */
package com.minolio.feature.product.detail.data.entity.cmm.base.info

data class TaxRecoInfo(
    val title: String?,
    val msg: String?,
    val url: String?
)
