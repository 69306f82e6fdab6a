/*
 * Holds a banner corner's identifiers and site number, filled from JSON by Moshi.
 */
package com.minolio.login.data.entity.mapi

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BanrCornrData {
    var cornrId: String? = null
    var dispCtgId: String? = null
    var siteNo: String? = null
}
