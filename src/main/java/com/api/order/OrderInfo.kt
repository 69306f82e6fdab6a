package com.api.order

import java.util.ArrayList

class OrderInfo {
    /**
     * Stays null until assigned, so callers must check before iterating items.
     */
    var ordItemList :ArrayList<OrderInfoItem>? = null
    var paymtAmt = 0f
    // Deserializers may store null despite the declared type, so getters fall back to "".
    var orderFirstYn: String = ""
        get() = field ?: ""
    var mbrspMbrDivCd: String = ""
        get() = field ?: ""
}
