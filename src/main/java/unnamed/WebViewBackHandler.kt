/*
 * Records whether the web view fragment was paused and, on the next resume, runs the INNER_HTML
 * script. A null or short result triggers the fragment's back handling. A lifecycle observer drops
 * the fragment reference on destroy.
 */
package unnamed

import android.webkit.WebView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.web.presentation.GlobalWebViewFragment

class WebViewBackHandler(private var fragment: GlobalWebViewFragment?) {
    private var paused = false

    init {
        fragment?.let {
            it.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    owner.lifecycle.removeObserver(this)
                    // After destroy, a later script result finds fragment null and does nothing.
                    fragment = null
                }
            })
        }
    }

    fun onPauseOption() {
        paused = true
    }

    fun onResumeOption(webView: WebView?) {
        if (paused) {
            JavascriptBridge.callJS(webView, JsScript.INNER_HTML.script) { result: String? ->
                if (result == null || result.length < 50) {
                    fragment?.onBackPressed()
                }
            }
        }
        // Cleared on every resume, so only the first resume after a pause runs the script.
        paused = false
    }
}
