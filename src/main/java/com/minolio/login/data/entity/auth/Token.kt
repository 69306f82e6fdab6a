/*
 * Moshi-mapped token payload holding auth and refresh tokens, expiry and issue dates, retry count
 * and echoBridge as nullable strings.
 */
package com.minolio.login.data.entity.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Token {
    var refreshExpireDate: String? = null
    var authExpireData: String? = null
    var issueDate: String? = null
    var authToken: String? = null
    var retryCnt: String? = null
    var refreshToken: String? = null
    var echoBridge: String? = null
}
