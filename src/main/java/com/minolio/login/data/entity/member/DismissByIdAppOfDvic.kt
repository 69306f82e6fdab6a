/*
 * Moshi-mapped pair of nullable echoBridge and mobilAppNo strings.
 */
package com.minolio.login.data.entity.member

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DismissByIdAppOfDvic {
    var echoBridge: String? = null
    var mobilAppNo: String? = null
}
