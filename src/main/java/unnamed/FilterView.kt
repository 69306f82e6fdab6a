/*
 * Contract for a filter screen view that adds refresh, store-flag and filter, sort and
 * relative-mode apply calls to the view and log-builder contracts.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.detail.data.entity.cmm.base.SortData

interface FilterView<V : ContextProvider> : ViewContract<V>, PdLogBuilderFactory {
    fun refreshPostData()
    fun setMyStoreYn(myStoreYn: Boolean)
    fun applyFilter(type: String?)
    fun applySortFilter(sortData: SortData?)
    fun applyRelativeFilter(mode: String?)
}
