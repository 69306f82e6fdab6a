/*
 * Nullable strings for a broadcast's URL, start, end and image file.
 */
package com.minolio.base.data.entity.template

data class OnAirVideo(
    val brocUrl: String? = null,
    val brocStrtDts: String? = null,
    val brocEndDts: String? = null,
    val imgFileNm: String? = null
)
