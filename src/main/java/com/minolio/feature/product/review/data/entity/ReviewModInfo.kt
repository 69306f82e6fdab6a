/*
 * Mutable review data that adds the posting id, text, video and image lists and evaluation fields
 * to ReviewRegiCommonInfo; premCommentEntryYn is read as a Boolean.
 */
package com.minolio.feature.product.review.data.entity

import java.util.ArrayList

class ReviewModInfo : ReviewRegiCommonInfo() {
    var postngId: String? = null
    var postngCntt: String? = null
    var postngvodList: ArrayList<PostingvodItem>? = null
    var postngImgList: ArrayList<PostingImgItem>? = null
    var qualityEval: String? = null
    var premCommentEntryYn: String? = null
    /**
     * True only for "Y" in either case; null yields false, because the nullable equals compares
     * null with "Y".
     */
    @get:JvmName("getIsPremCommentEntryYn")
    val isPremCommentEntryYn: Boolean
        get() = premCommentEntryYn.equals("Y", ignoreCase = true)

}
