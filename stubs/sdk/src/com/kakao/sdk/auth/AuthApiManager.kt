// Stand-in for the Kakao SDK v2 (com.kakao.sdk:v2-user, v2-auth, v2-common), not served by any registry; only the members this app calls.
package com.kakao.sdk.auth

import unnamed.TokenInfo

/** Token refresh needs Kakao's auth server, which this build never calls: refreshing fails. */
class AuthApiManager {
    fun refreshToken(token: TokenInfo): TokenInfo =
        throw IllegalStateException("Kakao sign-in is not available in this build")

    companion object {
        @JvmStatic
        val instance by lazy { AuthApiManager() }
    }
}
