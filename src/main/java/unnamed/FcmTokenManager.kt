/*
 * Caches the FCM token in the pref_fcm preferences together with the app version code it was saved
 * under. getNewFcmToken returns the cached token if one is valid; otherwise it starts a background
 * fetch and returns empty. When the fetch completes, the token is passed to BrazeManager and
 * saved. A token saved under another version code reads as empty, so an app update causes a new
 * fetch.
 */
package unnamed

import android.content.SharedPreferences
import android.text.TextUtils
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

object FcmTokenManager {
    private val tokenKey = "new_token"
    private val appVersionKey = "new_app_version"

    /**
     * fcm 토큰 조회
     */
    @JvmStatic
    fun fetchFcmToken() {
        try {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener { task ->
                handleTokenTask(task)
            }
        } catch (e: Exception) {
            // A failed fetch stores an empty token, which later reads as missing.
            saveToken("")
            e.printStackTrace()
        }
    }

    /**
     * fcm token 생성
     */
    @JvmStatic
    fun createNewFcmToken() {
        if (!TextUtils.isEmpty(getSavedToken())) {
            return
        }

        // getToken already completes asynchronously; the thread only moves the call off the
        // caller's thread.
        Thread(object : Runnable {
            override fun run() {
                fetchFcmToken()
            }
        }).start()
    }

    /**
     * fcm token 생성 후 pref에 저장
     */
    @JvmStatic
    fun handleTokenTask(task: Task<String?>) {
        if (task.isSuccessful) {
            val newToken = task.result
            BrazeManager.setRegisteredPushToken(newToken ?: "")
            saveToken(newToken)
        }
    }

    /**
     * fcm token 가져오기
     */
    @JvmStatic
    fun getNewFcmToken(): String {
        val token = getSavedToken()
        if (!TextUtils.isEmpty(token)) {
            return token
        }
        createNewFcmToken()
        // Callers get empty text until the started fetch completes and saves a token.
        return ""
    }

    /**
     * fcm token pref에서 가져오기
     */
    private fun getSavedToken(): String {
        val spfToken = getPrefs().getString(tokenKey, "")

        if (!spfToken.isNullOrEmpty()) {
            val spfVersion = getPrefs().getInt(appVersionKey, 1)
            if (spfVersion != DeviceInfoUtils.getVersionCode()) {
                return ""// 앱 버전이 바뀌면 저장된 토큰을 사용하지 않음
            }
            return spfToken
        }
        return ""
    }

    /**
     * fcm token 및 appVersion pref에 저장
     */
    private fun saveToken(token: String?) {
        val editor = getPrefs().edit()

        val appVersion = DeviceInfoUtils.getVersionCode()
        editor.putString(tokenKey, token)
        editor.putInt(appVersionKey, appVersion)
        editor.apply()
    }

    /**
     * pref 데이터 조회
     */
    private fun getPrefs(): SharedPreferences {
        return PrefsManager.getPref("pref_fcm")
    }
}
