/*
 * Image entry usable wherever a BannerList is expected, with its own product tag items.
 */
package com.minolio.base.data.entity.openmarket

import com.minolio.base.data.entity.BannerList

/**
 * Width and height stay strings, and itemList may be null.
 */
data class PostImageList(
    val dpostImgId : String?,
    val imgRplcTextNm : String?,
    val vodFileNm : String?,
    val width : String?,
    val height : String?,
    val itemList : ArrayList<PostProductTagItem>?
) : BannerList()
