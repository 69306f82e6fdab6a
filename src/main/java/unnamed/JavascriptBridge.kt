package unnamed

import android.webkit.WebView
import com.environs.SsgApplication
import com.google.gson.Gson
import com.web.presentation.js.JSResponse

object JavascriptBridge {
    /**
     * javascript: 접두어를 붙여 스크립트를 실행한다.
     * @param webView WebView
     * @param _script 실행할 스크립트
     * @param resultCallback 결과
     */
    @JvmStatic
    @JvmOverloads
    fun callJS(webView: WebView?, _script: String?, resultCallback: ((String?) -> Unit)? = null) {
        if (webView == null) return
        // A null WebView or an empty script returns at once, and the callback never runs.
        if (_script.isNullOrEmpty()) return

        // The javascript: prefix is added only when absent, so it is never doubled.
        val finalFnName = if (!_script.startsWith("javascript:")) "javascript:$_script" else _script
        postScript(webView, finalFnName, resultCallback)
    }

    /**
     * 응답 Class 인 JSResponse 을 이용하여 JavaScript 콜백을 호출한다.
     *
     * @param webView WebView
     * @param fnName  호출할 JavaScript 콜백 함수명
     * @param result  응답 Class 인 JSResponse
     * @param resultCallback 결과
     */
    @JvmStatic
    @JvmOverloads
    fun returnJS(webView: WebView?, fnName: String?, result: JSResponse, resultCallback: ((String?) -> Unit)? = null) {
        if (webView == null) return
        if (fnName.isNullOrEmpty()) return

        try {
            // The response is passed as one JSON argument, e.g. fn({...});. If building or posting
            // the script fails, the callback never runs.
            val script = "javascript:" + fnName + "(" + Gson().toJson(result) + ");"
            postScript(webView, script, resultCallback)
        } catch (e: Exception) { }
    }

    /**
     * 적당한 Thread 에서 JavaScript 함수를 실행한다.
     *
     * @param webView WebView
     * @param script  실행할 JavaScript 함수
     * @param resultCallback 결과
     */
    private fun postScript(webView: WebView, script: String, resultCallback: ((String?) -> Unit)?) {
        // Posting makes evaluateJavascript run on the view's UI thread, whatever thread the caller
        // uses.
        webView.post { evaluateWithCallback(webView, script, resultCallback) }
    }

    /**
     * 호출한 JavaScript 실행 결과를 콜백으로 받는다.
     *
     * @param webView WebView
     * @param script  실행할 JavaScript 함수
     * @param resultCallback 결과
     */
    private fun evaluateWithCallback(webView: WebView, script: String, resultCallback: ((String?) -> Unit)? = null) {
        webView.evaluateJavascript(script) { value ->
            onEvaluateResult(resultCallback, script, value)
        }
    }

    private fun onEvaluateResult(resultCallback: ((String?) -> Unit)?, script: String, value: String?) {
        // A missing result or a JavaScript null becomes null. Otherwise outer quotes are stripped
        // and escaped quotes restored, e.g. "\"ok\"" becomes ok.
        val result =
            if (value == null || value == "null") null
            else try {
                value.replace("^\"|\"$".toRegex(), "").replace("\\\"", "\"")
            } catch (e: Exception) {
                value
            }

        resultCallback?.invoke(result)
        logDebugScript("<Call>\n$script\n\n<Result>\n$value")
    }

    private fun logDebugScript(txt: String?) {
        // The dialog shows only in debug builds with the JavascriptPlainText admin toggle on.
        if (BuildConfig.DEBUG) {
            if (!txt.isNullOrEmpty()) {
                if (AdminMenuPrefs.getToggleState("JavascriptPlainText")) {
                    AlertDialogBuilder(SsgApplication.sActivityContext)
                        .setMessage(txt)
                        .setNegativeButton(StringResourceIds.close)
                        .show()
                }
            }
        }
    }
}
