/*
 * Holds one recommended review attribute as nullable strings and turns its selection text into a
 * Boolean.
 */
package com.minolio.feature.product.detail.data.entity.cmm.rq.review

/**
 * isSelected is true only for "true" in any letter case, such as "TRUE"; null or "Y" gives false.
 */
data class ReviewRecomAttrItem(
    val recomAttrNm: String?,
    val recomAttrPer: String?,
    val recomAttrCont: String?,
    val selected: String?
) {

    /**
     * 선택여부 반환
     */
    val isSelected: Boolean get() = "true".equals(selected, true)
}
