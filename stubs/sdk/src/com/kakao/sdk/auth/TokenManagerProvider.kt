// Stand-in for the Kakao SDK v2 (com.kakao.sdk:v2-user, v2-auth, v2-common), not served by any registry; only the members this app calls.
package com.kakao.sdk.auth

import unnamed.TokenInfo

/** Holds the token store; nobody signs in through this stand-in, so no token is ever stored. */
class TokenManagerProvider(val manager: TokenManager = TokenManager()) {
    class TokenManager {
        /** The stored token: none, since nobody signs in here. */
        fun getToken(): TokenInfo? = null
    }

    companion object {
        @JvmStatic
        val instance by lazy { TokenManagerProvider() }
    }
}
