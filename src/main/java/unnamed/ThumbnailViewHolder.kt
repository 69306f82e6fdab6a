/*
 * Thumbnail row whose bound data is an image path string, loaded into the thumbnail view on each
 * bind.
 */
package unnamed

import android.view.ViewGroup
import unnamed.BaseUnitViewHolder.ViewHolderProperty

class ThumbnailViewHolder(parent: ViewGroup, property: ViewHolderProperty) : BaseViewHolder<TWebPageBookingReviewRegThumbnailBinding, String, WebPageHost, ItemListener>(
    TWebPageBookingReviewRegThumbnailBinding.inflate(getInflater(parent),parent,false), property
) {
    override fun onDataChanged(data: String, position: Int) {
        FrescoImageLoader.loadImage(700, binding.sdThumbnail, data, null)
    }
}
