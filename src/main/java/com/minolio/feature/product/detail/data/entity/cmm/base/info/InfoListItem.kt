/*
 * Holds nullable linkUrl, imgUrl and rplcText strings, all without defaults.
 */
package com.minolio.feature.product.detail.data.entity.cmm.base.info

data class InfoListItem(
    val linkUrl : String?,
    val imgUrl : String?,
    val rplcText : String?
)
