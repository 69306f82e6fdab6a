/*
 * Binds purchase-guide data to a list item with two independent parts, a text block and a
 * clickable image. Each part is hidden when its source value is empty. The image's link is kept in
 * the view tag, and a click listener set once in init reads that tag, so rebinding the holder only
 * has to replace the tag.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

class PurchaseGuideViewHolder(parent: ViewGroup, viewHolderProperty: ViewHolderProperty) : BaseViewHolder<ItemPurchaseGuideBinding, DealPurchGuideUiData, WebPageHost, ItemListener>(
    ItemPurchaseGuideBinding.inflate(getInflater(parent), parent, false),
    viewHolderProperty
) {
    override fun onDataChanged(data: DealPurchGuideUiData, position: Int) {
        val purchGuideCntt = data.purchGuideCntt
        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the text group.
        if (TextUtils.isEmpty(purchGuideCntt)) {
            binding.gGuideCntt.visibility = View.GONE
        } else {
            binding.gGuideCntt.visibility = View.VISIBLE
            binding.tvGuideCntt.text = purchGuideCntt
        }

        val purchGuideImgUrl = data.purchGuideImgUrl
        if (TextUtils.isEmpty(purchGuideImgUrl)) {
            binding.gGuideImg.visibility = View.GONE
        } else {
            binding.gGuideImg.visibility = View.VISIBLE
            // The tag is replaced on every bind, so a recycled holder opens the link of its
            // current data.
            binding.sdvGuideImg.tag = data.purchGuideLink
            setContentDescription(binding.sdvGuideImg, data.purchGuideImgAlt)
            // The fixed width of 400 from the companion object is passed as the original width for
            // loading.
            FrescoImageLoader.loadOriginalImage(
                originalWidth,
                binding.sdvGuideImg,
                purchGuideImgUrl,
                binding.sdvGuideImg.getFrescoListener()
            )
        }

    }

    init {
        // The safe cast passes null to openUrl when the tag is missing or is not a String.
        binding.sdvGuideImg.setOnClickListener { v -> UrlOpener.openUrl(v.tag as? String) }
    }

    companion object {
        private const val originalWidth = 400
    }
}
