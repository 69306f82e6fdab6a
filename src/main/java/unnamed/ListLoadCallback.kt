/*
 * Callback taking event-list parameters to load more items, with an index, or a category.
 */
package unnamed

import unnamed.HolderInfo.IndexInfo

interface ListLoadCallback {
    fun onLoadListMore(
        moreData: EventListDataParam,
        indexInfo: IndexInfo,
    )
    fun onLoadListCtg(
        ctgData: EventListDataParam,
    )
}
