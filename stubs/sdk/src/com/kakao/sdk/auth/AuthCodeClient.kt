// Stand-in for the Kakao SDK v2 (com.kakao.sdk:v2-user, v2-auth, v2-common), not served by any registry; only the members this app calls.
package com.kakao.sdk.auth

import android.content.Context
import android.util.Base64
import java.security.SecureRandom

/** Asks for an authorization code; Kakao's account pages are not reachable, so it answers with a failure. */
class AuthCodeClient {
    fun authorizeWithKakaoAccount(
        context: Context,
        scopes: List<String>? = null,
        agt: String? = null,
        codeVerifier: String? = null,
        callback: (code: String?, error: Throwable?) -> Unit
    ) {
        callback(null, IllegalStateException("Kakao sign-in is not available in this build"))
    }

    companion object {
        @JvmStatic
        val instance by lazy { AuthCodeClient() }

        /** A PKCE code verifier: 32 random bytes, base64url without padding. */
        @JvmStatic
        fun codeVerifier(): String {
            val bytes = ByteArray(32).also { SecureRandom().nextBytes(it) }
            return Base64.encodeToString(bytes, Base64.NO_WRAP or Base64.NO_PADDING or Base64.URL_SAFE)
        }
    }
}
