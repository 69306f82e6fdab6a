/*
 * Shows a banner image at the aspect ratio in its data, and opens the banner's linked URL when the
 * row is tapped.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import unnamed.BaseUnitViewHolder.ViewHolderProperty
import unnamed.FrescoImageLoader.loadImage
import unnamed.UrlOpener as LinkOpener

class ImageBannerViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BindingViewHolder2<ImageBannerBinding, HolidaySubTitleBannerUiData>(
    ImageBannerBinding.inflate(getInflater(parent), parent, false), property
) {

    override fun onDataChanged(data: HolidaySubTitleBannerUiData, position: Int) {
        binding.root.setAspectRatio(data.ratio)
        loadImage(200, binding.root, data.origin.imgFileNm, null)
    }

    init {
        itemView.setOnClickListener { view -> onItemClicked(this@ImageBannerViewHolder, view) }
    }

    private companion object {
        /**
         * Reads the data from the item view's tag rather than from a field; if the tag is missing
         * or holds another type, the tap does nothing.
         */
        fun onItemClicked(holder: ImageBannerViewHolder, view: View) {
            (holder.itemView.tag as? HolidaySubTitleBannerUiData)
                ?.let { data -> LinkOpener.openUrl(data.origin.lnkdUrl) }
        }
    }
}
