package com.minolio.base.domain.entity

import unnamed.ImageItem

/**
 * All parameters have defaults, so an instance can be built with no arguments.
 */
data class RecommendService(
    val lnkdUrl: String = "",
    val lnkdType: String = "",
    val imgFileNm: String = "",
    val title: String = "",
    val advertYn: String = ""

):ImageItem(imgFileNm) {
    // The image URL always follows imgFileNm; assignments are ignored
    override fun getImageUrl(): String? = imgFileNm

    override fun setImageUrl(value: String?) {}
}
