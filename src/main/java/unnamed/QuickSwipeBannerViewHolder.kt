/*
 * Binds one square banner inside a quick-swipe row: title text and weight, the store image, and a
 * click that logs and opens the link. The image side is recomputed on every bind, including
 * duplicate binds, from a raw dimension that is enlarged 1.4 times when
 * GridSpanHelper.isUniversal() is true.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import kotlin.math.roundToInt
import unnamed.QuickSwipeBannerItemUiData as QuickSwipeBannerData

class QuickSwipeBannerViewHolder(
     parent: ViewGroup,
     property: ViewHolderProperty
) : ViewBindingDataHolder<SwipeBannerInnerBinding, QuickSwipeBannerData>(
    SwipeBannerInnerBinding.inflate(parent.getInflater(), parent, false),
    property
) {

    /**
     * Read once per holder and passed to dpToPx on each size update.
     */
    private val bannerWidth: Float =
        itemView.context.resources.getRawDimension(DimensionIds.template_quick_swipe_banner_width)

    init {
        binding.sdvImage.hierarchy.roundingParams = RoundingParams()

        itemView.setOnClickListener {
            this.onBannerClick(it)
        }
    }

    private fun onBannerClick(view: View) {
        // A click does nothing when getItemData() returns null.
        val item = getItemData() ?: return

        // Logs and opens only for a valid link; any other click is ignored.
        if (item.linkUrl.isValid()) {
            sendReacting("t00001")
            UrlOpener.openUrl(item.linkUrl)
        }
    }

    private fun updateImageSize() {
        binding.sdvImage.apply {
            // For example, a width of 100 gives 140 in universal mode and 100 otherwise, before
            // conversion to pixels.
            val dim = if (GridSpanHelper.isUniversal()) {
                DensityUtils.dpToPx(itemView.context, (bannerWidth * 1.4f).roundToInt())
            } else {
                DensityUtils.dpToPx(itemView.context, bannerWidth.roundToInt())
            }

            // Layout params are reassigned only when the size changes, which avoids a relayout on
            // same-size rebinds; width and height stay equal.
            if (layoutParams.width != dim) {
                layoutParams = layoutParams.apply {
                    width = dim
                    height = dim
                }
                requestLayout()
            }
        }
    }

    override fun getAnimateSDView(): SimpleDraweeView = binding.sdvImage

    override fun onDataChanged(data: QuickSwipeBannerData, position: Int) {
            updateImageSize()

            binding.tvTitle.text = data.dispTxt
            binding.tvTitle.setBold(data.hasBold)

            with(ProductImageBinder) { binding.sdvImage.setStoreImageData(data.imageData, 700) }
    }

    override fun onDataDuplicated(data: QuickSwipeBannerData, position: Int) {
        updateImageSize()
    }
}
