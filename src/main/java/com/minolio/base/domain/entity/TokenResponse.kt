/*
 * Token payload that extends MemberResult; each token and date field starts as an empty string,
 * never null.
 */
package com.minolio.base.domain.entity

import com.minolio.base.data.entity.result.MemberResult

class TokenResponse : MemberResult() {
    var authToken = ""

    var refreshToken = ""

    var issueDate = ""

    var authExpireData = ""

    var refreshExpireDate = ""

    var MBR_TYPE_CD = ""

    var echoBridge = ""
}
