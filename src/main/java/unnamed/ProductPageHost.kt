/*
 * Merges four host interfaces into one contract for a product page and re-declares several
 * inherited callbacks. It adds two index-based actions: one for the comparison page and one for
 * opening the option bar.
 */
package unnamed

import android.content.Context
import androidx.core.util.Pair

interface ProductPageHost: WebPageHost, DealActionListener, WebViewHost2, WebViewHost {
    override fun getContext(): Context?
    override fun getWebViewActionCallback(): WebViewActionDispatcher?

    fun onActionGoCmptPage(selectedCmptIndex: Int)

    fun onActionOpenOptionBar(cmptIndexToAdd: Int)

    override fun onActionClosePage()

    override fun onActionGoPage(reviewNavTarget: ReviewNavTarget)

    override fun onActionRefreshPage(vararg params: Pair<*, *>)

    override fun onScrollAnchorPosition(position: Int, offset: Int)

    override fun refreshSubView(hashId: String?, vr: Int)

}
