/*
 * Grid tile holder that shows an HTML-parsed title, an image passed to ProductImageBinder with
 * 700, and an optional label icon. A tap on bound data sends a reaction log and opens linkUrl.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.facebook.drawee.view.SimpleDraweeView
import unnamed.TQuickGridBannerInnerUiData as QuickGridBannerInnerUiData
import unnamed.StringUtils2 as HtmlUtil

class RecommendItemViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    ViewBindingDataHolder<QuickGridBannerInnerItemBinding, QuickGridBannerInnerUiData>(
        QuickGridBannerInnerItemBinding.inflate(parent.inflater, parent, false),
        property
    ) {
    init {
        itemView.setOnClickListener {
            onItemClick()
        }
    }

    /**
     * A second tap caught by ClickGuard as a double click is ignored, so no extra log or URL open
     * happens.
     */
    private fun onItemClick() {
        // A tap before any data is bound does nothing.
        boundData?.let {
            if (ClickGuard.checkDoubleClick()) {
                return
            }
            sendReacting("t00001")
            UrlOpener.openUrl(it.linkUrl)
        }
    }

    override fun getAnimateSDView(): SimpleDraweeView {
        return binding.sdvImage
    }

    override fun onDataChanged(data: QuickGridBannerInnerUiData, position: Int) {
        binding.tvTitle.text = HtmlUtil.fromHtml(data.title)
        ProductImageBinder.setStoreImageData(binding.sdvImage, data.imageData, 700)

        // isAd wins over isNew, so an item with both flags shows only the ad icon. With neither
        // flag the label is hidden, so a recycled view keeps no old icon.
        if (data.isAd) {
            binding.ivLabel.isVisible = true
            binding.ivLabel.setImageResource(R.drawable.ct_ic_ad)
        } else if (data.isNew) {
            binding.ivLabel.isVisible = true
            binding.ivLabel.setImageResource(R.drawable.ct_ic_open)
        } else {
            binding.ivLabel.isVisible = false
        }
    }
}
