/*
 * Holds a module header's display values, all nullable, with sizes and colors kept as unparsed
 * strings.
 */
package com.minolio.feature.comm.data.entity

import com.minolio.base.data.entity.ShareInfo
import com.minolio.base.data.entity.like.LikeInfo
import com.minolio.feature.comm.data.entity.annotation.ModuleAlignType

/**
 * btnList is a mutable ArrayList, so equality and hashCode follow later changes to it.
 */
data class HeaderData(
    val title: String?,
    val logoImgUrl: String?,
    @ModuleAlignType
    val align: String?,
    val imgWidth: String?,
    val imgHeight: String?,
    val fontColor: String?,
    val tintColor: String?,
    val bgColor: String?,
    val mainUrl: String?,
    val labelText: String?,
    val btnList: ArrayList<String>?,
    val clipInfo: LikeInfo?,
    val shareInfo: ShareInfo?
)
