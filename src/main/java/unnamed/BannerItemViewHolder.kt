/*
 * Shows a banner item's image and title, and opens the item's link when the row is tapped.
 * onDataChanged fills the views on each bind, while the click listener is set once in init and
 * looks up the holder's item data at tap time.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import unnamed.UrlOpener as UrlLauncher
import unnamed.ProductImageBinder as StoreImageHelper

class BannerItemViewHolder (parent: ViewGroup,   property: BaseUnitViewHolder.ViewHolderProperty):
    ViewBindingDataHolder<ImageTitleBinding, QuickBannerItem>(getInflater(parent).run{
    ImageTitleBinding.inflate(this, parent, false)
}, property){

    override fun getAnimateSDView(): SimpleDraweeView = binding.sdvImage
    init {
        val roundParam: RoundingParams = RoundingParams()

        binding.sdvImage.hierarchy.roundingParams = roundParam
        // The listener only forwards to openLink, so rebinding the holder never needs a new
        // listener.
        itemView.setOnClickListener { openLink(this, it) }
    }

    override fun onDataChanged(data: QuickBannerItem, position: Int) {
        with(StoreImageHelper) {
            binding.sdvImage.setStoreImageData(data.imageData, 700)
        }
        binding.tvTitle.text = data.title

    }

    companion object {

        fun openLink(holder: BannerItemViewHolder, view:View) {
            // If no item is bound, the tap does nothing: no reaction is sent and no URL opens.
            val item: QuickBannerItem = holder.getItemData()?: return
            holder.sendReacting("t00001")


            UrlLauncher.openUrl(item.linkUrl)
        }
    }

}
