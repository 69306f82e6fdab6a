/*
 * Holds one purchasable unit's store, stock, price and four option slots as nullable strings, and
 * derives display values from them: names filtered on every read, and a list pairing each slot's
 * exposure type code with its option data.
 */
package com.minolio.feature.product.detail.data.entity.detail.base

import androidx.core.util.Pair
import unnamed.StringUtils2

/**
 * Nothing is parsed here; prices, quantities and flags such as soldOut stay raw strings.
 */
data class PDUItemList  (
    val itemId: String?,
    val salestrNo: String?,
    val salestrNm: String?,
    val uitemId: String?,
    val bestAmt: String?,
    val usablInvQty: String?,
    val invMngYn: String?,
    val uitemOptnNm1: String?,
    val uitemOptnNm2: String?,
    val uitemOptnNm3: String?,
    val uitemOptnNm4: String?,
    val optGrpTypeNm1: String?,
    val optGrpTypeNm2: String?,
    val optGrpTypeNm3: String?,
    val optGrpTypeNm4: String?,
    val soldOut: String?,
    val qtyMin: String?,
    val qtyMax: String?,
    val sellUnitPrc: String?,
    val uitemOptnData1: String?,
    val uitemOptnData2: String?,
    val uitemOptnData3: String?,
    val uitemOptnData4: String?,
    val splVenItemId: String?,
    val uitemOptnChoiTypeCd1: String?,
    val uitemOptnExpsrTypeCd1: String?,
    val uitemOptnChoiTypeCd2: String?,
    val uitemOptnExpsrTypeCd2: String?,
    val uitemOptnChoiTypeCd3: String?,
    val uitemOptnExpsrTypeCd3: String?,
    val uitemOptnChoiTypeCd4: String?,
    val uitemOptnExpsrTypeCd4: String?,
    val maxCalDate1: String?,
    val maxCalDate2: String?,
    val maxCalDate3: String?,
    val maxCalDate4: String?
) {
    /**
     * Body properties like this are left out of the data class's equals, hashCode, copy and
     * toString.
     */
    var addFlag: Boolean = false

    // Filtered names; empty when absent or when filtering yields nothing
    var itemNm: String? = null
        get() = field?.let { StringUtils2.replaceFilterWithString(it) } ?: ""
        private set

    var uitemNm: String? = null
        get() = field?.let { StringUtils2.replaceFilterWithString(it) } ?: ""
        private set

    /**
     * Each read builds a new list, where index 0 holds slot 1 and index 3 holds slot 4. Nulls pass
     * through, since androidx Pair is a Java class.
     */
    val uitemOptnDataPair: ArrayList<Pair<String, String>>
        get() {
            val optPair = ArrayList<Pair<String, String>>().also {
                it.add(Pair(uitemOptnExpsrTypeCd1, uitemOptnData1))
                it.add(Pair(uitemOptnExpsrTypeCd2, uitemOptnData2))
                it.add(Pair(uitemOptnExpsrTypeCd3, uitemOptnData3))
                it.add(Pair(uitemOptnExpsrTypeCd4, uitemOptnData4))
            }
            return optPair
        }
}
