/*
 * Shows a review event as a banner image that opens the event's link URL on click. The text views
 * are hidden once in init, and each bind only sets the image and its description.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import com.minolio.feature.product.review.data.entity.ReviewEventItem

class ReviewEventViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder<ReviewEventBinding, ReviewEventItem, WebPageHost, ItemListener>(
        ReviewEventBinding.inflate(
            parent.getInflater(),
            parent,
            false
        ),
        property
    ) {

    init {
        // The layout is also the review write screen's event row (ReviewEventVHolder): the banner shows no texts.
        listOf(binding.tvEventCntt, binding.tvEventDate, binding.tvEventTitle).forEach { it.isGone = true }
        binding.sdBanner.setOnClickListener { onBannerClick(it) }
    }

    private fun onBannerClick(view: View) {
        // The click reads the bound item from itemView.tag and does nothing if none is set.
        val item = itemView.tag as? ReviewEventItem ?: return
        UrlOpener.openUrl(item.bnrImgLinkUrl)
    }

    override fun onDataChanged(data: ReviewEventItem, position: Int) {
        with(binding) {
            // The alt text is set as the banner's content description.
            sdBanner.contentDescription = data.bnrImgAlt
            FrescoImageLoader.loadImage(
                700,
                sdBanner,
                data.bnrImg,
                null
            )
        }
    }
}
