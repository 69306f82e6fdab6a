/*
 * Declares what a web page host supplies: a context, an optional web-view action callback,
 * child-page navigation, and sub-view refresh by id and position.
 */
package unnamed

import android.content.Context
import unnamed.ReviewNavTarget as ChildPage
import unnamed.TripWebViewListener as WebViewActionCallback

/**
 * 웹 페이지 호스트 계약
 */
interface WebPageHost : ContextProvider, SubViewRefresher {
    override fun getContext(): Context?

    fun getWebViewActionCallback(): WebViewActionCallback?

    fun onActionGoPage(childPage: ChildPage)

    override fun refreshSubView(id: String?, position: Int)
}
