/*
 * Holds the pager's tab product list and a weak reference to tab data.
 */
package unnamed

import java.lang.ref.WeakReference

class PagerTabHolder(val pagerList: ArrayList<TabProductListUiData>) {
    var tabDataRef: WeakReference<out BaseTabList<*, *>>? = null
}
