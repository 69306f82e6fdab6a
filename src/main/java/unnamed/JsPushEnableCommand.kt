/*
 * Answers a web page's JavaScript command by calling back the function named in the command data
 * with the stored push setting, the auto-login flag and the system notification state.
 */
package unnamed

import android.webkit.WebView
import androidx.compose.runtime.internal.StabilityInferred
import com.web.data.entity.WebResponseUserInfo
import com.web.presentation.js.JSResponse
import com.web.presentation.js.callback.entity.JSCommandData

/**
 * 푸시가능사용설정값을 리턴한다.
 */
@StabilityInferred(parameters = 0)
class JsPushEnableCommand(
    private val jsData: JSCommandData
) : WebViewExecutor {
    /**
     * A null webView is not checked here; it is passed through to returnJS.
     */
    override fun execute(webView: WebView?) {
        JavascriptBridge.returnJS(
            webView, jsData.fnName,
            JSResponse(
                WebResponseUserInfo(
                    SsgPrefs.getPushEnable(),
                    AuthPrefs.useAutoLogin,
                    PushSettingSync.isNotificationEnabled()
                ), ""
            )
        )

    }
}
