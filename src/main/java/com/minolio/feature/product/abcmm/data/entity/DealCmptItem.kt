/*
 * Holds one component item of a deal, with nullable string fields that default to empty, and
 * classifies it by its adult item type code.
 */
package com.minolio.feature.product.abcmm.data.entity

data class DealCmptItem(val itemId: String? = "",
                        val imgPath: String? = "",
                        val displayPrc: String? = "",
                        var adultItemAddImgYn: String? = "",
                        var adultItemTypeCd: String? = "",
                        var needAdultCertification: String? = "") {

    /**
     * Exact string match, so a null or empty adultItemTypeCd makes both checks false.
     */
    fun isAdultDrinkItem(): Boolean {
        return this.adultItemTypeCd == "20"
    }

    fun isAdultItem(): Boolean {
        return this.adultItemTypeCd == "10"
    }
}
