/*
 * Carries the detail of one community talk post as nullable values, nesting image, survey, product
 * item and badge lists alongside URLs for detail, update, report and home pages.
 */
package com.minolio.feature.nontemplate.grocery.community.talk.data.entity

import com.minolio.feature.product.abcmm.data.entity.ItemUnit

/**
 * Counts, dates and Yn flags are kept as strings, so parsing them is left to whoever reads them.
 */
data class TalkDetailDiData(
    val dispTalkId: String?,
    val dispSiteNo: String?,
    val categoryTypeCode: String?,
    val categoryTypeValue: String?,
    val dispStatusTypeCode: String?,
    val title: String?,
    val content: String?,
    val likeCount: String?,
    val replyCount: String?,
    val regMbrLoginId: String?,
    val myDispTalkYn: String?,
    val myLikeYn: String?,
    val regDate: String?,
    val images: ArrayList<TalkImageDiData>?,
    val surveys: ArrayList<SurveyDiData>?,
    val items: ArrayList<ItemUnit>?,
    val badge: TalkBadgeDiData?,

    val detailUrl: String?,
    val updateUrl: String?,
    val reportUrl: String?,
    val homeUrl: String?
)
