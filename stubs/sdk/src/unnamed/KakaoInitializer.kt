// Stand-in for the Kakao SDK's initializer (KakaoSdk.init of com.kakao.sdk), which the app's code names
// unnamed.KakaoInitializer; not served by any registry. Only the member this app calls. It keeps the
// app key for the process and contacts nobody: Kakao login signs nobody in in this build.
package unnamed

import android.content.Context

object KakaoInitializer {
    private var appContext: Context? = null
    private var appKey: String? = null

    fun init(context: Context, appKey: String) {
        appContext = context.applicationContext
        this.appKey = appKey
    }
}
