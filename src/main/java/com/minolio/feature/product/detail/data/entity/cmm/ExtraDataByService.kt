/*
 * Holds eight mutable string values in a Serializable object so it can pass through Java
 * serialization; each property starts empty and reads back as an empty string, never null.
 */
package com.minolio.feature.product.detail.data.entity.cmm

import java.io.Serializable

class ExtraDataByService : Serializable {
    // Getters fall back to "" in case a deserializer stored null
    var searchFail: String = ""
        get() = field ?: ""
    var dispCtgId: String = ""
        get() = field ?: ""
    var brandId: String = ""
        get() = field ?: ""
    var siteNo: String = ""
        get() = field ?: ""
    var salestrNo: String = ""
        get() = field ?: ""
    var sellprc: String = ""
        get() = field ?: ""
    var bestAmt: String = ""
        get() = field ?: ""
    var stdCtgId: String = ""
        get() = field ?: ""
}
