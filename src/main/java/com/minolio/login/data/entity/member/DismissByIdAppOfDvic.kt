package com.minolio.login.data.entity.member

import com.squareup.moshi.JsonClass as zm9

@zm9(generateAdapter = true)
class DismissByIdAppOfDvic {
    var echoBridge: String? = null
    var mobilAppNo: String? = null
}
