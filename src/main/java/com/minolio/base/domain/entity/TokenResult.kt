/*
 * Wraps a nullable TokenResponse in a MemberResult and defines the constant TOKEN_REFRESH.
 */
package com.minolio.base.domain.entity

import com.minolio.base.data.entity.result.MemberResult

class TokenResult(var result: TokenResponse?) : MemberResult() {

    companion object {
        const val FAIL_CODE_TOKEN_REFRESH = "TOKEN_REFRESH"
    }
}
