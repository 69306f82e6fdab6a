/*
 * Holds an id, a name and a nullable list of ReviewCustomInfoAttrGrp entries; every field may be
 * null.
 */
package com.minolio.feature.product.review.data.entity

import java.util.ArrayList

data class ReviewCustomInfoProfile(
    val custFitInfoAddId: String?,
    val custFitInfoAddNm: String?,
    val custFitInfoAttrGrpList: ArrayList<ReviewCustomInfoAttrGrp>?,
)
