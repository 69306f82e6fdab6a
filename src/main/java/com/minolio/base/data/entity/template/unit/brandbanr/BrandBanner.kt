/*
 * Describes one brand banner with its link, media file names, texts, image size and item list, as
 * a plain data class.
 */
package com.minolio.base.data.entity.template.unit.brandbanr

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.base.data.entity.like.LikeInfo

import java.util.ArrayList

/**
 * Every field has a default, so it can be built without arguments; imgWidth and imgHeight alone
 * are non-null.
 */
data class BrandBanner(
    val brandId: String? = null,
    val brandNm: String? = null,
    val lnkdUrl: String? = null,
    val clipInfo: LikeInfo? = null,
    val vodFileNm: String? = null,
    val imgFileNm: String? = null,
    val banrDesc: String? = null,
    val lnkdUrlText: String? = null,
    val bottomLnkdUrlText: String? = "",
    val banrDivCd: String? = null,
    val imgWidth: String = "",
    val imgHeight: String = "",
    val itemList: ArrayList<ItemUnit>? = null
)
