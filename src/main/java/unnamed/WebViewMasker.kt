package unnamed

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.webkit.WebView
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference

/**
 * The admin's web view masking: covers the web view in red, so web areas stand out from native
 * ones.
 */
class WebViewMasker(context: Context, webView: WeakReference<WebView>) {
    init {
        webView.get()?.foreground = ColorDrawable(ContextCompat.getColor(context, android.R.color.holo_red_light))
    }
}
