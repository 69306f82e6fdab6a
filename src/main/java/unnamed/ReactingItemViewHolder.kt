/*
 * Shows one banner entry as a row: its image, display text and text color come from the bound
 * data. Tapping the row calls sendReacting and then opens the entry's link URL.
 */
package unnamed

import android.view.ViewGroup
import com.facebook.drawee.generic.RoundingParams
import unnamed.BaseUnitViewHolder as ReactingSender
import unnamed.TEmQuick4ColumnBannerInnerUiData as BannerInnerUiData

class ReactingItemViewHolder(parent: ViewGroup, property: ReactingSender.ViewHolderProperty) :
    ViewBindingDataHolder<ReactingItemBinding, BannerInnerUiData>(ReactingItemBinding.inflate(getInflater(parent), parent, false), property) {

    init {
        binding.sdImage.hierarchy.roundingParams = RoundingParams()
        itemView.setOnClickListener {
            // boundData is read when the tap happens, so a tap before any data is bound does
            // nothing.
            boundData?.let { data ->
                sendReacting("t00001")
                UrlOpener.openUrl(data.linkUrl)
            }
        }
    }

    override fun onDataChanged(data: BannerInnerUiData, position: Int) {
        ProductImageBinder.setStoreImageData(binding.sdImage, data.imageData, 700)
        binding.tvItem.text = data.dispTxt
        binding.tvItem.setTextColor(data.txtColor)
    }
}
