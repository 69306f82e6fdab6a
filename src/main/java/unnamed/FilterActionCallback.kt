/*
 * Adds a filter click callback to the web page host contract and re-declares the host's context,
 * web-view callback, page navigation and sub-view refresh methods.
 */
package unnamed

import android.content.Context
import unnamed.TripWebViewListener as WebViewActionCallback

interface FilterActionCallback : WebPageHost {
    override fun getContext(): Context?
    override fun getWebViewActionCallback(): WebViewActionCallback?
    fun onActionFilterClick(type: String?)
    override fun onActionGoPage(target: ReviewNavTarget)
    override fun refreshSubView(templateId: String?, position: Int)
}
