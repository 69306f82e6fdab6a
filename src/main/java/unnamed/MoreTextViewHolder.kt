/*
 * Shows a search result title and an optional more link, hiding the link when its text is null or
 * empty; tapping the link sends a reacting log and opens its URL.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class MoreTextViewHolder(
        parent: ViewGroup,
        property: ViewHolderProperty
): BindingViewHolder2<SearchResultHighlightTitleBinding, DescriptionLinkData>(
        SearchResultHighlightTitleBinding.inflate(getInflater(parent), parent, false),
        property
) {

    init {
        // The listener is set once in init and reads itemView.tag at click time, so a tag that is
        // not a DescriptionLinkData makes the tap do nothing.
        binding.tvMore.setOnClickListener {
            (itemView.tag as? DescriptionLinkData)?.let { data ->
                sendReacting("t00026")
                UrlNavigator.openUrl(data.linkUrl)
            }
        }
    }

    override fun onDataChanged(data: DescriptionLinkData, position: Int ) {
        binding.tvTitle.text = data.dispTxt

        binding.tvMore.apply {
            visibility = if (data.moreText.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        binding.tvMore.setText(data.moreText)
    }
}
