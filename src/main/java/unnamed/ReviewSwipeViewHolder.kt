/*
 * Binds a review swipe item and, at construction, measures a chosen set of child views so the
 * sBackPanel spacer can be sized from the result. The id list and the label-style lookup depend on
 * isSsgFit: one path covers the review-content layout, the other the mall and brand layout.
 * TextHeightCalculator gets the ids plus a function mapping each id to a LabelInfo, and its finish
 * callback hands a height to setBackPanelHeight.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.Space

import com.minolio.feature.product.unit.data.entity.LabelInfo
import com.minolio.feature.product.unit.data.entity.ProductTheme

class ReviewSwipeViewHolder(view: View, property: BaseUnitViewHolder.ViewHolderProperty) : ReviewItemViewHolder(
    UnitItemBindingFactory.getReviewSwipeItemViewBinding(property.bridgeCallback, view), property) {

    /**
     * Declared above the init block on purpose, because property initializers run in declaration
     * order before init calls calculateSizes.
     */
    private val sizeCalculator = TextHeightCalculator(onFinishCalculate = { setBackPanelHeight(this, it) })

    init {
        calculateSizes(itemView)
    }

    private fun calculateSizes(itemView: View) {
        val productTheme = ProductThemeSelector.getReview(property.bridgeCallback)

        if (isSsgFit) {
            sizeCalculator.calculate(
                itemView = itemView,
                ids = intArrayOf(R.id.pvDeliveryAndMallInfo, R.id.tvItemNm, R.id.sMiddle, R.id.tvDisplayPrice, R.id.rvReviewNewThumbnail, R.id.tvReviewContent, R.id.rvBottomMark),
                getTheme = { findReviewLabelInfo(productTheme, it) }
            )
        } else {
            sizeCalculator.calculate(
                itemView = itemView,
                ids = intArrayOf(R.id.sItemInfo, R.id.tvMallNm, R.id.tvBrandNm, R.id.tvItemNm, R.id.tvDisplayPrice, R.id.pvStar, R.id.rvBottomMark),
                getTheme = { findMallLabelInfo(productTheme, this, it) }
            )
        }
    }

    companion object {
        /**
         * Ids with no mapping here, such as rvBottomMark or rvReviewNewThumbnail, get null.
         */
        private fun findReviewLabelInfo(productTheme: ProductTheme, viewId: Int): LabelInfo? {
            return when (viewId) {
                R.id.tvItemNm -> productTheme.titleSet.itemNmInfo
                R.id.tvReviewContent -> productTheme.titleSet.mainTitleInfo
                R.id.tvDisplayPrice -> productTheme.priceSet.dispPrcInfo
                else -> null
            }
        }

        private fun findMallLabelInfo(productTheme: ProductTheme, bindHolder: ReviewSwipeViewHolder, viewId: Int): LabelInfo? {
            return when (viewId) {
                R.id.tvMallNm -> productTheme.titleSet.mallNmInfo
                R.id.tvBrandNm -> productTheme.titleSet.brandNmInfo
                R.id.tvItemNm -> productTheme.titleSet.itemNmInfo
                R.id.tvDisplayPrice -> productTheme.priceSet.dispPrcInfo
                R.id.pvStar -> {

                    // The star row's style depends on the site number: 6004 and 6009 use the
                    // gray900 variant, every other site the gray350 and gray600 one.
                    when (ProductThemeSelector.getProductThemeSiteNo(bindHolder.bridgeCallback)) {
                        "6004", "6009" -> LabelInfo(null, "gray900", 12, "gray900")
                        else -> LabelInfo(null, "gray350", 12, "gray600")
                    }
                }
                else -> null
            }
        }

        /**
         * Does nothing if itemView has no sBackPanel; otherwise sets its height and reassigns
         * layoutParams so the view applies the change.
         */
        private fun setBackPanelHeight(bindHolder: ReviewSwipeViewHolder, backHeight: Int) {
            bindHolder.itemView.findViewById<Space>(R.id.sBackPanel)?.run {
                val params = layoutParams as ViewGroup.LayoutParams
                params.height = backHeight
                layoutParams = params
            }
        }
    }
}
