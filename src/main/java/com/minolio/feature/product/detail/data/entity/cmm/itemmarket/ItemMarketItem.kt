/*
 * Holds one market entry: seller, price, delivery and sale status text, status labels and an
 * optional review summary, all read-only outside the class.
 */
package com.minolio.feature.product.detail.data.entity.cmm.itemmarket

class ItemMarketItem {
    var deliTypeInfoTxt: String? = null
        private set
    var selectItemYn: String? = null
        private set
    var url: String? = null
        private set
    var sellStatCd: String? = null
        private set
    var bestAmt: String? = null
        private set
    var venNm: String? = null
        private set
    var ssgChoiceRecUrl: String? = null
        private set
    /**
     * This may be null when no labels exist, so check it before iterating.
     */
    var statList: ArrayList<ItemMarketStatList>? = null
        private set
    var reviewInfo: ItemSsgReviewInfo? = null
        private set
}
