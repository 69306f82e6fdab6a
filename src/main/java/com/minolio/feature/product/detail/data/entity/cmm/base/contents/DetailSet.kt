/*
 * Holds one nullable block of detail content: a main image and text, a video with thumbnail, three
 * numbered image and alt pairs, a header, a CnttItem list, and three numbered subtitle and text
 * pairs.
 */
package com.minolio.feature.product.detail.data.entity.cmm.base.contents

/**
 * No field has a default, so every constructor call must pass all of them, even as null.
 */
data class DetailSet(
    val img: String?,
    val imgAlt: String?,
    val title: String?,
    val subTitle: String?,
    val cntt: String?,
    val vod: String?,
    val vodThumbImg: String?,
    val vodAlt: String?,
    val img1: String?,
    val imgAlt1: String?,
    val img2: String?,
    val imgAlt2: String?,
    val img3: String?,
    val imgAlt3: String?,
    val header: String?,
    val cnttList: ArrayList<CnttItem>?,
    val subTitle1: String?,
    val cntt1: String?,
    val subTitle2: String?,
    val cntt2: String?,
    val subTitle3: String?,
    val cntt3: String?,
)
