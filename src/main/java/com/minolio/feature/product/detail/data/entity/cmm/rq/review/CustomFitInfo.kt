/*
 * Groups title, id and name strings with a nullable list of ReviewCustomInfoAttrGrp entries; every
 * field may be null, so readers must check each.
 */
package com.minolio.feature.product.detail.data.entity.cmm.rq.review

import com.minolio.feature.product.review.data.entity.ReviewCustomInfoAttrGrp

data class CustomFitInfo(
    val custFitInfoTitle: String?, /* 상품평 태그 title */
    val custFitInfoId: String?,  /* 신체정보타입아이디 */
    val custFitInfoNm: String?, /* 신체정보타입명 */
    val custFitInfoGrp: ArrayList<ReviewCustomInfoAttrGrp>?, /* 상품평 태그 */
)
