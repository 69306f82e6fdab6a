/*
 * Holds one post as an immutable value where every field may be null, so readers must null-check
 * each one; the selrh and dpost groups are plain strings, with flags and counts such as popularYn
 * and clipCnt also kept as strings.
 */
package com.minolio.base.data.entity.openmarket

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.base.data.entity.category.ShareInfoUI
import com.minolio.base.data.entity.like.LikeInfo

/**
 * Equality and copy() cover all 24 properties, but copy() is shallow, so the ArrayList fields stay
 * shared between copies.
 */
data class PostUnitData(
    val selrhId: String?,
    val selrhImgUrl: String?,
    val selrhNoImgUrl: String?,
    val selrhTitleNm: String?,
    val selrhSelfUrl: String?,
    val dpostId: String?,
    val dpostTypeCd: String?,
    val dpostLinkTypeCd: String?,
    val dpostLinkUrl: String?,
    val dpostDetailUrl: String?,
    val dispRegDtsNm: String?,
    val popularYn: String?,
    val dpostCntt: String?,
    val maiTitleNm: String?,
    val postTagList: ArrayList<PostTagItem>?,
    val clipCnt: String?,
    val clipInfo: LikeInfo?,
    val shareInfo: ShareInfoUI?,
    val postImgList: ArrayList<PostImageList>?,
    val postVodList: ArrayList<PostImageList>?,
    val postCupon: PostCoupon?,
    val planshop: PostPlanShop?, // 기획전
    val postEvent: PostEvent?,
    val postUnitItemList: ArrayList<ItemUnit>?
)
