/*
 * Displays a review summary by copying its title and summary content into two text views on each
 * bind; it adds no listeners or state.
 */
package unnamed

import android.view.ViewGroup

class TitleSummaryViewHolder(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty
) : BaseViewHolder<ReviewNlpSummaryBinding, ReviewNlpSummaryUiData, WebPageHost, ItemListener>(
    ReviewNlpSummaryBinding.inflate(getInflater(parent), parent, false), property
) {

    override fun onDataChanged(data: ReviewNlpSummaryUiData, position: Int) {
        binding.tvTitle.text = data.title
        binding.tvSummaryContent.text = data.summaryContent
    }
}
