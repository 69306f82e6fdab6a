/*
 * Immutable value holder whose every field has a default (null, 0f or false), so an instance can
 * be built with any subset of named arguments.
 */
package com.minolio.feature.product.detail.data.entity.deal

data class DealUItemImgList(
    val dataTypeCd: String? = null,
    val dataSeq: String? = null,
    val rplcTextNm: String? = null,
    val imgUrl: String? = null,
    val vodDataFileNm: String? = null,
    val imageHeight: Float = 0f,
    val isPinch: Boolean = false,
    val mainVideo: Boolean = false,
    val siteNo: String? = null,
    val itemId: String? = null,
)
