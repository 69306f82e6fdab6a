/*
 * A list row for a media review. A click sends a reacting log, then opens all media reviews for
 * the display mall through the page host. onDataChanged binds nothing, so reviewUiData is filled
 * from outside.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class MediaReviewViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder<ItemMediaReviewBinding, RecipeStepItem, WebPageHost, ItemListener>(
    ItemMediaReviewBinding.inflate(parent.getInflater(), parent, false), property
) {
    init {
        itemView.setOnClickListener {
            handleItemClick(this, it)
        }
    }

    var reviewUiData: ReviewPostUiData? = null
    override fun onDataChanged(data: RecipeStepItem, position: Int) {

    }

    companion object {
        private fun handleItemClick(holder: MediaReviewViewHolder, view: View) {
            holder.sendReacting("t00044")
            // The log has already been sent even when no request data exists and navigation is
            // skipped.
            val data = holder.reviewUiData?.mediaReviewReqData ?: return
            holder.pageHost?.onActionGoPage(ReviewNavTarget.AllMediaReviews(holder.displayMall, data))
        }
    }

}
