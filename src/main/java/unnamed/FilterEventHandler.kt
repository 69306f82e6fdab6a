/*
 * Declares the filter callbacks that a product list screen raises for type, sort and review
 * filters and for clearing them, exposing its current filter state as a ProductFilterState.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.base.SortData

interface FilterEventHandler: ItemListener {

    val possibleRelativeFilterType: String?

    // 화면에서 사용하는 필터 상태(state)
    override val state: ProductFilterState

    fun onFilteredByType(type: String?)

    fun onFilteredBySortType(sortData: SortData?)

    fun onReviewFilterSelected(reviewType: String?)

    fun onFilterCleared()
}
