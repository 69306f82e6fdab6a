/*
 * Shows a URL in a full-width WebView row whose height follows its content, with the vertical
 * scrollbar hidden.
 */
package unnamed

import android.view.ViewGroup
import android.webkit.WebView

internal class WebViewHolder2(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) : BaseUnitViewHolder(
    WebView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }, property
) {
    val vWebView = itemView as WebView
    init {
        WebViewController().init(vWebView, viewLifecycleOwner = property.bridgeCallback.screen)
        vWebView.isVerticalScrollBarEnabled = false
    }

    override fun setData(holderInfo: HolderInfo, position: Int) {
        (holderInfo.data as? String)?.let {
            vWebView.loadUrl(it)
        }
    }
}
