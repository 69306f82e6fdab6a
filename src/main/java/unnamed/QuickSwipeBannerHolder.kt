/*
 * Binds one quick-swipe banner by showing its image and title. A tap opens its link after sending
 * a reacting event. The image is sized as a square from a dimension resource, recomputed in both
 * onDataChanged and onDataDuplicated so the current grid mode applies even when the data is
 * unchanged.
 */
package unnamed

import android.view.ViewGroup
import com.facebook.drawee.generic.RoundingParams
import kotlin.math.roundToInt
import unnamed.DimensionUtils.getRawDimension
import unnamed.QuickSwipeBannerItemUiData as QuickSwipeBannerUiData

class QuickSwipeBannerHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : ViewBindingDataHolder<SwipeBannerInnerBinding, QuickSwipeBannerUiData>(
    SwipeBannerInnerBinding.inflate(getInflater(parent), parent, false),
    property
) {
    /**
     * Raw dimension value, later treated as dp and converted to pixels in updateImageSize.
     */
    private val bannerWidth =
        with(itemView.context.resources) {
            getRawDimension(this, DimensionIds.template_quick_swipe_banner_width_emart)
        }

    init {
        binding.sdvImage.apply {
            hierarchy.setRoundingParams(RoundingParams())
        }
        // Reads the bound item at click time; taps on items without a valid link do nothing.
        itemView.setOnClickListener {
            getItemData()?.let {
                if (StringUtils2.isValid(it.linkUrl)) {
                    sendReacting("t00001")
                    UrlOpener.openUrl(it.linkUrl)
                }
            }
        }
    }

    private fun updateImageSize() {
        binding.sdvImage.apply {
            // In universal mode the side is 1.4 times the width, e.g. a raw width of 100 becomes
            // 140 dp before conversion.
            val imgSize = if (GridSpanHelper.isUniversal())
                with(itemView.context) {
                    DensityUtils.dpToPx(
                        this,
                        (bannerWidth * 1.4F).roundToInt()
                    )
                }
            else
                with(itemView.context) {
                    DensityUtils.dpToPx(
                        this,
                        (bannerWidth).roundToInt()
                    )
                }
            // Width and height are always set together, so comparing width alone is enough to skip
            // relayout when the size is unchanged.
            if (this.layoutParams.width != imgSize) {
                val pvlp = this.layoutParams as ViewGroup.LayoutParams
                pvlp.width = imgSize
                pvlp.height = imgSize
                this.layoutParams = pvlp
                this.requestLayout()
            }
        }
    }

    override fun onDataChanged(data: QuickSwipeBannerUiData, position: Int) {
        ProductImageBinder.setStoreImageData(binding.sdvImage, data.imageData, 700)
        binding.tvTitle.text = data.dispTxt

        updateImageSize()
    }

    override fun onDataDuplicated(data: QuickSwipeBannerUiData, position: Int) {
        updateImageSize()
    }

}
