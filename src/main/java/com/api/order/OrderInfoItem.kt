package com.api.order

class OrderInfoItem {
    var dcAmt = 0
    var ordAmt = 0
    var ordQty = 0
    var rlordAmt = 0
    // Deserializers may store null despite the declared type, so getters fall back to "".
    var ordNo: String = ""
        get() = field ?: ""
    var itemId: String = ""
        get() = field ?: ""
    var itemNm: String = ""
        get() :String {
            // Decodes only "&amp;", so "A&amp;lt;B" becomes "A&lt;B"; other entities stay escaped.
            return field?.replace("&amp;".toRegex(), "&") ?: ""
        }
    var krw: String = ""
        get() = field ?: ""
    var category: String = ""
        get() = field ?: ""
}
