package unnamed

import com.minolio.feature.product.detail.presentation.deal.fragment.DealDetailFragment
import unnamed.BaseUnitViewHolder.ViewHolderProperty
import unnamed.ReviewNavTarget as ChildPage

/**
 * The child page a detail list section's "show all" button opens.
 */
object ChildPageUtils {

    /**
     * "REVIEW" opens all reviews and "QNA" all QnAs; any other section has no child page. On a
     * deal screen (told by the screen of [pageInfo]) the page starts at the deal component
     * [mergeItemIndex]; elsewhere it opens with its defaults.
     */
    fun getChildPage(sectionType: String?, pageInfo: ViewHolderProperty, mergeItemIndex: Int): ChildPage? {
        val isDeal = pageInfo.bridgeCallback.screen is DealDetailFragment
        return when (sectionType) {
            "REVIEW" -> ChildPage.AllReviews(
                if (isDeal) ChildPage.ReviewArgs.DEAL(initialPosition = mergeItemIndex) else ChildPage.ReviewArgs.PROD()
            )
            "QNA" -> ChildPage.AllQnAs(
                if (isDeal) ChildPage.QnaArgs.DEAL(mergeItemIndex) else ChildPage.QnaArgs.DefaultQnaArgs
            )
            else -> null
        }
    }
}
