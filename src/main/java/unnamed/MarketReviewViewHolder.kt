/*
 * Shows a market review total count as a label in a list row. Tapping the label logs a reacting
 * event carrying the count, then asks the web page host to open the all-reviews page for the
 * product.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.talmetec.reacting.dao.UnitTextInfo

class MarketReviewViewHolder(parent: ViewGroup, property: ViewHolderProperty) : BaseViewHolder<ReviewTitleBinding, ReviewTitleUiData, WebPageHost, ItemListener>(
    ReviewTitleBinding.inflate(parent.inflater, parent, false), property
) {

    init {
        // The row's data is read from itemView.tag, so a tap does nothing unless a
        // ReviewTitleUiData is stored there.
        binding.bcItemMarketReview.setOnClickListener {
            (itemView.tag as? ReviewTitleUiData)?.let { data ->
                sendReacting("t00041", UnitTextInfo("text", data.oreItemReviewTotalCnt))
                webPageHost?.onActionGoPage(
                    ReviewNavTarget.AllReviews(
                        ReviewNavTarget.ReviewArgs.PROD(isItemMpngReviewYn = true)
                    )
                )
            }
        }
    }

    override fun onDataChanged(data: ReviewTitleUiData, position: Int) {

        // An empty count hides the label with GONE, so it takes no layout space.
        if (data.oreItemReviewTotalCnt.isNotEmpty()) {
            binding.bcItemMarketReview.visibility = View.VISIBLE
            binding.bcItemMarketReview.text = data.oreItemReviewTotalCnt
        } else {
            binding.bcItemMarketReview.visibility = View.GONE
        }
    }

}
