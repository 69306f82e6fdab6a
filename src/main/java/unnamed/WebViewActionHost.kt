/*
 * Combines the web page, filter action and web view host contracts into one interface. It
 * redeclares their members for context, action dispatch, page navigation, filter clicks, subview
 * refresh and anchor scrolling.
 */
package unnamed

import android.content.Context
import unnamed.TripWebViewListener as WebViewActionCallback

/**
 * 웹 서브뷰 동작을 처리하는 인터페이스
 *
 */
interface WebViewActionHost  : WebPageHost, FilterActionCallback, WebViewHost {

    /**
     * Context is nullable, so implementers may return null.
     */
    override fun getContext(): Context?

    override fun getWebViewActionCallback(): WebViewActionDispatcher?

    override fun onActionGoPage(targetData: ReviewNavTarget)

    override fun onActionFilterClick(url: String?)

    override fun refreshSubView(scrollTo: String?, entryData: Int)

    override fun onScrollAnchorPosition(anchorViewPosition: Int, appBarOffset: Int)


}
