/*
 * Narrows WebPageHost for web view screens, restating some of its members and adding a callback
 * for scroll anchor position and offset.
 */
package unnamed

import android.content.Context

interface WebViewHost : WebPageHost {
    override fun getContext(): Context?
    override fun refreshSubView(action: String?, storyAction: Int)
    fun onScrollAnchorPosition(adapterPosition: Int, offset: Int)
    override fun onActionGoPage(target: ReviewNavTarget)
    override fun getWebViewActionCallback(): WebViewActionDispatcher?
}
