/*
 * Holds one order line that can be reviewed. Every constructor value is a nullable string, and the
 * data-class equality and copy are built from these values.
 */
package com.minolio.feature.product.review.data.entity

data class ReviewRegItem(
    val ordNo: String?,
    val ordItemSeq: String?,
    val itemId: String?,
    val uitemId: String?,
    val itemNm: String?,
    val uitemNm: String?,
    val itemImgUrl: String?,
    val siteNo: String?,
    val infloSiteNo: String?,
    val inqSalestrNo: String?,
    val postngClsCd: String?,
    val postngClsNm: String?,
    val promId: String?,
    val rewardTxt: String?,
    val rewardLimtTerm: String?
) {
    /**
     * mallName and mallColor are declared outside the constructor, so equals, hashCode and copy
     * ignore them. Their setters are private, and they default to null and 0.
     */
    var mallName: String? = null
        private set

    var mallColor: Int = 0
        private set
}
