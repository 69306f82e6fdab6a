/*
 * Redeclares WebPageHost members without bodies, so each implementer must supply them. The context
 * and the action callback may be null.
 */
package unnamed

import android.content.Context

interface WebViewActionHandler : WebPageHost {
    override fun getContext(): Context?
    override fun getWebViewActionCallback(): WebViewActionDispatcher?
    override fun onActionGoPage(reviewNavTarget: ReviewNavTarget)
    override fun refreshSubView(subViewId: String?, viewPosition: Int)
}
