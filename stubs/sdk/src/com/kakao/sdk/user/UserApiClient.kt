// Stand-in for the Kakao SDK v2 (com.kakao.sdk:v2-user, v2-auth, v2-common), not served by any registry; only the members this app calls.
package com.kakao.sdk.user

import android.content.Context
import android.content.Intent
import unnamed.TokenInfo

/** KakaoTalk sign-in: available only where KakaoTalk is installed, and never completed by this stand-in. */
class UserApiClient {
    fun isKakaoTalkLoginAvailable(context: Context): Boolean {
        val intent = Intent(Intent.ACTION_MAIN).setPackage(KAKAO_TALK_PACKAGE)
        return context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()
    }

    fun loginWithKakaoTalk(context: Context, callback: (token: TokenInfo?, error: Throwable?) -> Unit) {
        callback(null, IllegalStateException("KakaoTalk sign-in is not available in this build"))
    }

    companion object {
        private const val KAKAO_TALK_PACKAGE = "com.kakao.talk"

        @JvmStatic
        val instance by lazy { UserApiClient() }
    }
}
