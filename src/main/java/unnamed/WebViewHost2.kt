/*
 * Extends WebPageHost with a page refresh that takes any number of Pair extras, and restates its
 * navigation, context, callback and sub-view refresh members.
 */
package unnamed

import android.content.Context
import unnamed.TripWebViewListener as WebViewActionCallback

interface WebViewHost2: WebPageHost {
    override fun onActionGoPage(targetNav: ReviewNavTarget)
    fun onActionRefreshPage(vararg extraArgs: androidx.core.util.Pair<*, *>)
    override fun getContext(): Context?
    override fun getWebViewActionCallback(): WebViewActionCallback?
    override fun refreshSubView(viewKey: String?, type: Int)
}
