// Stand-in for the Kakao SDK v2 (com.kakao.sdk:v2-user, v2-auth, v2-common), not served by any registry; only the members this app calls.
package com.kakao.sdk.auth

import unnamed.TokenInfo

/** Calls to Kakao's auth server; none is reachable here, so each answers with a failure. */
class AuthApiClient {
    fun agt(callback: (agt: String?, error: Throwable?) -> Unit) {
        callback(null, notSignedIn())
    }

    fun issueAccessToken(code: String, codeVerifier: String? = null, callback: (token: TokenInfo?, error: Throwable?) -> Unit) {
        callback(null, notSignedIn())
    }

    private fun notSignedIn() = IllegalStateException("Kakao sign-in is not available in this build")

    companion object {
        @JvmStatic
        val instance by lazy { AuthApiClient() }
    }
}
