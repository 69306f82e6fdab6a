/*
 * Shows a banner image sized by the bound ratio and opens its link on tap. The click handler reads
 * data from itemView.tag, not from onDataChanged's argument.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class ItemImageViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BindingViewHolder2<ItemImageBinding, HolidaySubTitleBannerUiData2>(ItemImageBinding.inflate(
        LayoutInflaterProvider.getInflater(parent), parent, false
    ), property) {

    init {
        itemView.setOnClickListener {
            openItemUrl(this,it)
        }
    }

    override fun onDataChanged(data: HolidaySubTitleBannerUiData2, position: Int) {
        binding.sdvImage.let {
            it.aspectRatio = data.ratio
            ImageLoader.loadImage(200, it, data.origin.imgFileNm, null)
        }
    }
}
/**
 * Opens lnkdUrl only when the view's tag holds a HolidaySubTitleBannerUiData2; otherwise the tap
 * does nothing.
 */
private fun openItemUrl(holder: ItemImageViewHolder, it: View?) {
    (holder.itemView.tag as? HolidaySubTitleBannerUiData2)?.let{ data ->
        UrlOpener.openUrl(data.origin.lnkdUrl)
    }
}
