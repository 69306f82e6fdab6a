/*
 * Holds one post record in the search feature as a data class implementing CollectionData. Its
 * fields group the post's header, identity and link data with tags, clip and share info, image and
 * video lists, coupon, plan shop, event and unit items.
 */
package com.minolio.feature.search.data.entity

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.base.data.entity.category.ShareInfoUI
import com.minolio.base.data.entity.like.LikeInfo
import com.minolio.base.data.entity.openmarket.PostImageList as SCPostImageList
import com.minolio.base.data.entity.openmarket.PostPlanShop as PlanShop
import com.minolio.base.data.entity.openmarket.PostCoupon as PostCupon
import com.minolio.base.data.entity.openmarket.PostEvent
import com.minolio.base.data.entity.openmarket.PostTagItem as PostTag

/**
 * Every property is nullable and has no default, so each argument must be passed, even as null;
 * postVodList reuses the image list type, and clipCnt holds the count as text.
 */
data class PostCollectionData(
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

    val postTagList: ArrayList<PostTag>?,

    /** 찜 수 */
    val clipCnt: String?,

    val clipInfo: LikeInfo?,

    val shareInfo: ShareInfoUI?,

    val postImgList: ArrayList<SCPostImageList>?,
    val postVodList: ArrayList<SCPostImageList>?,
    val postCupon: PostCupon?,
    val planshop: PlanShop?,
    val postEvent: PostEvent?,

    val postUnitItemList: ArrayList<ItemUnit>?,

) : CollectionData
