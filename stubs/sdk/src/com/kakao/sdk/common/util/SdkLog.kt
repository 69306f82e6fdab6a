// Stand-in for the Kakao SDK v2 (com.kakao.sdk:v2-user, v2-auth, v2-common), not served by any registry; only the members this app calls.
package com.kakao.sdk.common.util

import android.util.Log

/** Writes the SDK's log lines to logcat. */
object SdkLog {
    private const val TAG = "KakaoSDK"

    @JvmStatic
    fun i(logged: Any?) {
        Log.i(TAG, logged.toString())
    }

    @JvmStatic
    fun e(logged: Any?) {
        if (logged is Throwable) Log.e(TAG, logged.toString(), logged) else Log.e(TAG, logged.toString())
    }
}
