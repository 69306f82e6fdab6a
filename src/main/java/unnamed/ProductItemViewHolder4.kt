/*
 * Shows one product row with image, sold-out label, names and quantity. On tap it sends a reacting
 * log and opens the detail URL of the data held in itemView.tag.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.view.isVisible

class ProductItemViewHolder4(parent: ViewGroup) : BaseViewHolder2<ProgressBarProductItemBinding, ProductProgressUiData>(
    ProgressBarProductItemBinding.inflate(parent.getInflater(), parent, false)
) {

    init {
        binding.sdImage.setProductDimFilter()
        itemView.setOnClickListener { view ->
            (view?.tag as? ProductProgressUiData)?.run {
                sendReacting("t00001", this@ProductItemViewHolder4.logData)
                UrlOpener.openUrl(this.origin.itemDtlUrl)
            }
        }
    }

    override fun onDataChanged(data: ProductProgressUiData, position: Int) {
        FrescoImageLoader.loadImage(101, binding.sdImage, data.imgUrl, null)
        binding.tvSoldOut.isVisible = data.isSoldOut
        binding.tvItemNm.setTextWithVisibility(data.itemNm)
        binding.tvOptionNm.setTextWithVisibility(data.optnNm)
        binding.tvCount.setTextWithVisibility(data.ordQty)
    }
}
