package unnamed

import android.webkit.WebView
import java.lang.ref.WeakReference

/**
 * Debug aid for GlobalWebViewClient: each visited-history update logs the bound WebView's
 * back/forward list. The WebView is held weakly; once it is gone, updates do nothing.
 */
class VisitedHistoryTracker(private val webViewRef: WeakReference<WebView?>) {

    fun doUpdateVisitedHistory() {
        val webView = webViewRef.get() ?: return
        val history = webView.copyBackForwardList()
        val current = history.currentIndex
        val lines = StringBuilder("Visited history (${history.size})")
        for (i in 0 until history.size) {
            val item = history.getItemAtIndex(i) ?: continue
            lines.append('\n')
                .append(if (i == current) "> " else "  ")
                .append(i)
                .append(": ")
                .append(item.url)
        }
        LogUtil.v(TAG, lines.toString())
    }

    private companion object {
        const val TAG = "VisitedHistoryTracker"
    }
}
