package unnamed

import androidx.core.util.Pair
import com.minolio.feature.product.detail.presentation.deal.fragment.DealDetailFragment

/**
 * Arguments of the all-reviews page opened from a detail holder. On a deal screen (told by the
 * screen of [property], as in ChildPageUtils) the deal review list opens at the deal item
 * [dealIndex]; elsewhere the product review list opens. Both start with [reviewFilterType] as
 * their filter when one is given.
 */
fun getReviewArgs(
    property: BaseUnitViewHolder.ViewHolderProperty,
    reviewFilterType: Pair<String, String>? = null,
    dealIndex: Int = -1
): ReviewNavTarget.ReviewArgs {
    val isDeal = property.bridgeCallback.screen is DealDetailFragment
    return if (isDeal) {
        ReviewNavTarget.ReviewArgs.DEAL(reviewFilterType = reviewFilterType, initialPosition = dealIndex)
    } else {
        ReviewNavTarget.ReviewArgs.PROD(reviewFilterType = reviewFilterType)
    }
}
