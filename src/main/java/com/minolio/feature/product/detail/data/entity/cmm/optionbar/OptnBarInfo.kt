/*
 * Plain data holder whose four fields are all nullable; two of them use the nested classes
 * declared inside it, and one refers to OptnEtcLinkInfo.
 */
package com.minolio.feature.product.detail.data.entity.cmm.optionbar

data class OptnBarInfo(
    val promInfoTxtList: ArrayList<PromInfoTxtItem>?,
    val purchProfitInfo: PurchProfitInfo?,
    val optnEtcLinkInfo: OptnEtcLinkInfo?,
    val holiDaysList: ArrayList<String>?
) {
    /**
     * Element type of promInfoTxtList; any of its three text fields may be null.
     */
    data class PromInfoTxtItem(
        val type: String?,
        val preInfoTxt: String?,
        val infoTxt: String?
    )

    data class PurchProfitInfo(
        val minCritnVal: String?,
        val itemSellTypeCd: String?
    )
}
