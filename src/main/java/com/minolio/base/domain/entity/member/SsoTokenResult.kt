/*
 * Member result with an optional SsoToken payload: token, expiry and issue strings plus
 * echoBridge, all empty by default.
 */
package com.minolio.base.domain.entity.member

import com.minolio.base.data.entity.result.MemberResult

class SsoTokenResult : MemberResult() {
    var result: SsoToken? = null

    class SsoToken {
        var issueDate = ""
        var authToken = ""
        var authExpireDate = ""
        var refreshToken = ""
        var refreshExpireDate = ""
        var echoBridge = ""
    }
}
