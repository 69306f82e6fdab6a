/*
 * Holds one review attribute group's display text, limits and nested lists as nullable strings and
 * lists, all defaulting to null, plus a mutable selection map kept outside the constructor.
 */
package com.minolio.feature.product.review.data.entity

import android.text.TextUtils
import androidx.collection.ArrayMap

data class ReviewCommonGrp(
    val stdCtgId: String? = null,
    val recomAttrGrpCd: String? = null,
    val mandatory: String? = null,
    val viewType: String? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val infoMsg: String? = null,
    val alertMsg: String? = null,
    val maxSelectCount: String? = null,
    val attrGrpList: ArrayList<ReviewAttrGrpList>? = null,
    val custFitInfoId: String? = null,
    val custFitInfoTemplId: String? = null,
    val custFitInfoAttrGrp: ArrayList<ReviewCustomInfoAttrGrp>? = null,
    val custFitInfoCntt: ArrayList<ReviewCustomInfoProfile>? = null,
    val custFitInfoRegUrl: String? = null,
    val custFitInfoRegCntt: String? = null,
    val custFitInfoRegNm: String? = null,
    val refColorInfo: RefColorInfo? = null,
    val multiValPermitYn: String? = null,
    val grpBanrImgUrl: String? = null,
    val grpBanrImgWidth: String? = null,
    val grpBanrImgHeight: String? = null,
    val selftipTitleNm: String? = null,
    val selftipMaxCnttCnt: String? = null,
    val especReviewNoCreditTxt: String? = null,
    val especImgVodBanrUrl: String? = null,
) {
    /**
     * Starts empty for each instance. Because it is declared in the body, equals, hashCode and
     * copy ignore it, so a copy() gets a new empty map.
     */
    val selects = ArrayMap<String, Int>()
    fun isMandatory(): Boolean {
        // A null mandatory returns false without throwing. Only the exact lowercase "true" counts,
        // so "TRUE" or "Y" also give false.
        return TextUtils.equals(mandatory, "true")
    }
}
