package com.minolio.login.data.entity.front

import com.squareup.moshi.JsonClass as zm9

@zm9(generateAdapter = true)
class BanrCornrData {
    var cornrId : String? = null
    var dispCtgId : String? = null
    var siteNo : String? = null
}
