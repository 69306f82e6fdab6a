/*
 * Keeps one pending WebViewExecutor per URL. It runs that executor when the hosting fragment
 * resumes on top of its stack and the WebView is showing that URL. When the fragment's lifecycle
 * is destroyed it drops the fragment reference, and after that onResume runs nothing.
 */
package unnamed

import android.webkit.WebView
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.web.presentation.GlobalWebViewFragment

class WebCallbackRegistry(fragment: GlobalWebViewFragment?) {
    private var fragment: GlobalWebViewFragment? = null
    private var commands: HashMap<String, WebViewExecutor>

    init {
        this.fragment = fragment
        commands = HashMap<String, WebViewExecutor>()
        val frag = this.fragment
        if (frag != null) {
            val lifeCycle = frag.lifecycle
            if (lifeCycle != null) {
                val obver: LifecycleObserverAdapter = object : LifecycleObserverAdapter() {
                    override fun onDestroy(owner: LifecycleOwner) {
                        // The observer removes itself and clears the fragment reference, so the
                        // destroyed fragment is no longer kept.
                        owner.lifecycle.removeObserver(this)
                        this@WebCallbackRegistry.fragment = null
                    }
                }
                val observer: LifecycleObserver = obver
                lifeCycle.addObserver(observer)
            }
        }
    }

    fun onResume(webView: WebView?) {
        // With nothing registered, the stack check is skipped.
        if (commands.size <= 0) return
        val frag = fragment
        if (frag?.activity?.let { FragmentStackManager2.isTopFragmentInStack(it, frag.tag) } == true) {
            val url = webView?.url ?: ""
            if (url.length > 0 && commands.containsKey(url)) {
                // Removing the entry before running it means each callback runs at most once.
                val command = commands.remove(url)
                command?.execute(webView)
            }
        }
    }

    fun setCallBack(url: String, command: WebViewExecutor): Boolean {
        // An empty URL, or one that already has a callback, is rejected with false, and the first
        // registration is kept.
        if (url.length > 0 && !commands.containsKey(url)) {
            commands.put(url, command)
            return true
        }
        return false
    }
}
