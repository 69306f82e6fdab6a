/*
 * Merges the item, filter event and review source contracts into one view interface, restating
 * their members as abstract overrides for implementers.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.base.SortData
import unnamed.ProductFilterState as ReviewState
import unnamed.RequestParams2 as ReviewParameters

interface ReviewFilterView : ItemListener, FilterEventHandler, ReviewSource {
    override val possibleRelativeFilterType: String?
    override val reviewData: Pair2<ReviewType, ReviewPostUiData>?
    override val reviewParameters: ReviewParameters
    /**
     * Typed as ProductFilterState through the ReviewState import alias.
     */
    override val state: ReviewState
    override fun onFilteredBySortType(type: SortData?)
    override fun onFilterCleared()
    override fun onFilteredByType(type: String?)
    override fun onReviewFilterSelected(filterType: String?)
}
