/*
 * Recycler item that hosts a WebView with pinch zoom. Bound data is ignored in onDataChanged, so
 * content changes only when a caller calls loadUrl, and resetPinchZoom restores the default zoom.
 */
package unnamed

import android.view.ViewGroup
import android.webkit.WebView

class WebViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) :
    BaseViewHolder<PdLayoutSizeWebBinding, String, WebViewHost, ItemListener>(
        PdLayoutSizeWebBinding.inflate(parent.getInflater(), parent, false), property
    ) {
    /**
     * Created once per holder around the same WebView that loadUrl drives.
     */
    private val pinchZoom: ViewZoomHandler = ViewZoomHandler((binding as PdLayoutSizeWebBinding).vWebView)

    val webView: WebView get() = (binding as PdLayoutSizeWebBinding).vWebView

    override fun onDataChanged(data: String, position: Int) {}

    fun loadUrl(url: String) {
        (binding as PdLayoutSizeWebBinding).vWebView.loadUrl(url)
    }

    fun resetPinchZoom() {
        pinchZoom.setDefaultZoom()
    }
}
