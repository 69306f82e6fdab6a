/*
 * Holds one brand entry of the brand banner unit, which keeps these entries in its brandList,
 * carrying link, media, like and product list values as plain data.
 */
package com.minolio.feature.template.data.entity.unit.brand

import com.api.like.data.LikeInfo
import com.minolio.feature.product.abcmm.data.entity.ItemUnit

import java.util.ArrayList

/**
 * Each property has a default, so callers may pass any subset by name; only imgWidth and imgHeight
 * are non-nullable.
 */
data class TBrandBanrItemInnerDiData (
    val brandId: String? = null,
    val brandNm: String? = null,
    val lnkdUrl: String? = null,
    val clipInfo: LikeInfo? = null,
    val vodFileNm: String? = null,
    val imgFileNm: String? = null,
    val banrDesc: String? = null,
    val lnkdUrlText: String? = null,
    val bottomLnkdUrlText: String? = "", // 아래 링크 URL 버튼 텍스트
    val banrDivCd: String? = null, // 배너 구분
    val imgWidth: String = "",
    val imgHeight: String = "",
    val itemList: ArrayList<ItemUnit>? = null
)
