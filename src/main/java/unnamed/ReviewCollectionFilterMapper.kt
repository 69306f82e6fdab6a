/*
 * Converts a ReviewData response into the filter UI state, turning null or empty filter and sort
 * lists into null and null texts into empty strings.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ReviewData
import unnamed.ItemFilterState as ReviewCollectionFilterUiData
import unnamed.SortColumnState as SortColumnUiData
import unnamed.TypeFilterState as FilterListState

object ReviewCollectionFilterMapper {
    fun getReviewCollectionFilterUiData(data: ReviewData, itemId: String?, isSetFilterSalestr: Boolean): ReviewCollectionFilterUiData {
        val itemId = itemId ?: ""
        // An empty list maps to null, just like a missing one, so the UI sees a single "no filter"
        // case.
        val filter = data.filterColList?.takeIf { it.isNotEmpty() }?.let { FilterListState(filterList = it) }
        val column = data.sortColList?.takeIf { it.isNotEmpty() }?.let { SortColumnUiData(sortColList = it) }

        val inqSalestrTxt = data.inqSalestrTxt ?: ""
        val isSetFilterSalestrText = isSetFilterSalestr
        return ReviewCollectionFilterUiData(itemId, filter, column, inqSalestrTxt, isSetFilterSalestrText)
    }
}
