/*
 * Holds one post unit's display content as plain immutable values: header fields, post metadata
 * and text, tags, clip and share info, button labels, a promotion, image and video lists, and item
 * units. No logic runs here.
 */
package com.minolio.feature.template.data.entity.unit.post

import com.api.like.data.LikeInfo
import com.minolio.feature.product.abcmm.data.entity.ItemUnit

/**
 * No property has a default, so every caller must pass all of them, null included. The generated
 * equals compares the lists by their elements.
 */
data class TPostUnitContentDiData(
    val selrhId :String?,
    val selrhImgUrl :String?,
    val selrhNoImgUrl :String?,
    val selrhTitleNm :String?,
    val selrhSelfUrl :String?,

    val dpostId: String?,
    val dpostTypeCd :String?,
    val dpostLinkTypeCd :String?,
    val dpostLinkUrl :String?,
    val dpostDetailUrl :String?,
    val dispRegDtsNm :String?,
    val popularYn :String?,

    val dpostCntt :String?,
    val maiTitleNm :String?,

    val postTagList: ArrayList<TPostTagItemDiData>?,

    val clipCnt: String?,
    val clipInfo: LikeInfo?,
    val shareInfo: TPostUnitContentShareItemDiData?,

    val unitBtnText: String?,
    val unitLayerBtnText: String?,

    val postProm: TPostPromDiData?,
    val postImgList: ArrayList<TPostContentDiData>?,
    val postVodList: ArrayList<TPostContentDiData>?,

    val postUnitItemList: ArrayList<ItemUnit>?
)
