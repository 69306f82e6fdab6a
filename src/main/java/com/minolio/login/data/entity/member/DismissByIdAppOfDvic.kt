package com.minolio.login.data.entity.member

import unnamed.zm9

@zm9(generateAdapter = true)
class DismissByIdAppOfDvic {
    var echoBridge: String? = null
    var mobilAppNo: String? = null
}
