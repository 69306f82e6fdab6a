/*
 * Holds the review summary of a market entry; both text fields are nullable and read-only outside
 * the class.
 */
package com.minolio.feature.product.detail.data.entity.cmm.itemmarket

class ItemSsgReviewInfo {
    var reviewRegCont: String? = null
        private set
    var reviewAvgscr: String? = null
        private set
}
