/*
 * Extends BannerSectionType with a pager click callback and re-declares its context, web view
 * callback, navigation and sub-view refresh members.
 */
package unnamed

import android.content.Context
import unnamed.ReviewNavTarget as GoPageData
import unnamed.TripWebViewListener as WebViewActionCallback
import unnamed.WebPageHost as BannerSectionType

interface WebViewPagerCallback : BannerSectionType {
    override fun getContext(): Context?
    override fun getWebViewActionCallback(): WebViewActionCallback?
    override fun onActionGoPage(data: GoPageData)
    override fun refreshSubView(url: String?, index: Int)
    fun onClickPager()
}
