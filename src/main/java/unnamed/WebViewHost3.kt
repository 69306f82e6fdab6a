/*
 * Merges four host interfaces into one and redeclares their members. Only onScrollAnchorPosition
 * has a body here: an empty default that implementers may leave alone.
 */
package unnamed

import android.content.Context
import androidx.core.util.Pair

interface WebViewHost3 : WebPageHost, DealActionListener, WebViewHost2, WebViewHost {
    override fun getContext(): Context?

    override fun getWebViewActionCallback(): WebViewActionDispatcher?

    override fun onActionClosePage()

    override fun onActionGoPage(action: ReviewNavTarget)

    override fun onActionRefreshPage(vararg pairs: Pair<*, *>)

    override fun onScrollAnchorPosition(position: Int, offset: Int) {}

    override fun refreshSubView(id: String?, position: Int)
}
