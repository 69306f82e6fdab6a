/*
 * After the fragment returns from a pause, runs a script in the WebView through the JavaScript
 * bridge. If the returned HTML is missing or shorter than 50 characters, it goes back through the
 * fragment's onBackPressed.
 */
package com.web.presentation.helper

import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter
import com.web.presentation.GlobalWebViewFragment
import unnamed.JsScript as WebJsScript
import unnamed.JavascriptBridge as WebJsUtils

/** 백그라운드 및 예외처리를 위한 Web 페이지 에러 체크 헬퍼 */
internal class WebPageValidDetector(fragment: GlobalWebViewFragment?) {

    // fragment
    private var fragment: GlobalWebViewFragment? = fragment

    // option
    private var paused: Boolean = false

    init {
        this.fragment?.let { fragment ->
            fragment.lifecycle.addObserver(object : LifecycleEventObserverAdapter() {
                override fun onDestroy(source: LifecycleOwner) {
                    source.lifecycle.removeObserver(this)
                    this@WebPageValidDetector.fragment = null
                }
            })
        }
    }

    /** onPause 에서 호출 */
    fun onPauseOption() {
        paused = true
    }

    /** onResume 에서 호출 */
    fun onResumeOption(webView: WebView?) {
        // Only the first resume after a pause runs the check; a resume with no prior pause, or a
        // second resume, does nothing because paused is cleared below.
        if (paused) {
            WebJsUtils.callJS(webView, WebJsScript.INNER_HTML.script) { html ->
                // HTML 이 없거나 너무 짧으면 뒤로 간다
                if (html == null || html.length < 50) {
                    fragment?.onBackPressed()
                }
            }
        }
        paused = false
    }
}
