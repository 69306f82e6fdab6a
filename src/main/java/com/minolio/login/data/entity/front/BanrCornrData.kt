/*
 * Moshi-mapped triple of cornrId, dispCtgId and siteNo, each a nullable string.
 */
package com.minolio.login.data.entity.front

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BanrCornrData {
    var cornrId : String? = null
    var dispCtgId : String? = null
    var siteNo : String? = null
}
