/*
 * Holds one CDN image's nullable URL with its width and height.
 */
package com.minolio.appstatic.data.entity

data class CdnImgItem(
    val url: String?,
    val width: Int,
    val height: Int
)
