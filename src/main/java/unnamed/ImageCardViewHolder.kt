/*
 * Shows one image banner in a list row. Each bind sets the view's aspect ratio, loads the image
 * and sets its accessibility description. A tap opens the link URL of the banner data found in the
 * row's tag.
 */
package unnamed

import android.view.ViewGroup
import unnamed.AccessibilityUtils as AccessibilityUtil

class ImageCardViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty,
) : BindingViewHolder2<ImageCardBinding, ImgBannerUiData>(
    ImageCardBinding.inflate(parent.inflater, parent, false),
    property
) {

    init {
        binding.root.apply {
            hierarchy = FrescoImageLoader.getHierarchy(binding.root)
        }

        itemView.setOnClickListener {
            // The tap reads its data from the item view's tag, not from the last bound data. A tag
            // that is not an ImgBannerUiData becomes null through the safe cast, and nothing
            // opens.
            openLink(itemView.tag as? ImgBannerUiData)
        }
    }

    private fun openLink(data: ImgBannerUiData?) {
        data?.also { UrlOpener.openUrl(data.linkUrl) }
    }

    override fun onDataChanged(data: ImgBannerUiData, position: Int) {
        binding.root.aspectRatio = data.ratio
        // A null image URL is passed on as an empty string rather than skipping the load.
        FrescoImageLoader.loadImage(200, binding.root, data.imgUrl ?: "", null)
        AccessibilityUtil.setContentDescription(binding.root, data.rplcTxt)
    }
}
