package unnamed

import android.text.style.ClickableSpan
import android.view.View

/**
 * Opens [url] in the app when the spanned text is tapped.
 */
class LinkSpan(private val url: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        UrlOpener.openUrl(url)
    }
}
