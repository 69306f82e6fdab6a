package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.base.SortData

/**
 * Restating an inherited member without a body makes it abstract here, so implementers must supply
 * every one.
 */
interface ReviewFilterView : ItemListener, FilterEventHandler, ReviewSource {
    override val possibleRelativeFilterType: String?
    override val reviewData: ReviewData?
    override val reviewParameters: ReviewParameters
    override val state: ReviewState
    override fun onFilteredBySortType(type: SortData?)
    override fun onFilterCleared()
    override fun onFilteredByType(type: String?)
    override fun onReviewFilterSelected(filterType: String?)
}
