/*
 * Binds the review rating, its text and the review count into a row, and opens the all-reviews
 * page for the clicked item's deal index.
 */
package unnamed

import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred

/**
 * 리뷰 ViewHolder
 */
@StabilityInferred(parameters = 0)
class ReviewViewHolder2(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty
) : BaseViewHolder<ReviewItemBinding, ReviewBasicInfoUiData, WebPageHost, ItemListener>(
    ReviewItemBinding.inflate(parent.getInflater(), parent, false), property
) {

    init {
        // The item is read from the view's tag; a missing tag or one of another type makes the
        // click do nothing.
        itemView.setOnClickListener { view ->
            (view.tag as? ReviewBasicInfoUiData)?.let { uiData ->
                sendReacting("t00041")
                pageHost?.onActionGoPage(ReviewNavTarget.AllReviews(getReviewArgs(holderProperty, dealIndex = uiData.dealCmptIndex)))
            }
        }
    }

    override fun onDataChanged(data: ReviewBasicInfoUiData, position: Int) {
        binding.rbRate.rating = data.rate
        binding.tvRate.text = data.rate.toString()
        binding.tvReviewCnt.text = data.totalReviewCountString
        // The row is clickable only when reviews can be shown and linkType is 1.
        if (data.isCanShowReview) {
            itemView.isClickable = data.linkType == 1
        } else {
            itemView.isClickable = false
        }
    }
}
