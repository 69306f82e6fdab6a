/*
 * Binds a banner's label visibility, title and image into the holder, and opens the banner's link
 * when the item is tapped. setData stores the data in the item view's tag, and the click handler
 * reads it back from there. So a tap before any setData, or with a tag of another type, does
 * nothing.
 */
package unnamed

import android.view.View
import unnamed.ImageLoader as StoreImageBinder

class ImageBannerViewHolder2(val binding: ItemMenuShopBannerBinding) :
    BaseViewHolder5(binding.root) {

    init {
        itemView.setOnClickListener {
            onBannerClick(this,it)
        }
    }

    fun setData(data: ImageBannerUiData2) {
        itemView.tag = data
        binding.imgLabel.visibility = if (data.showLabel) View.VISIBLE else View.GONE

        binding.textItem.text = data.title

        StoreImageBinder.setStoreImageData(binding.sdImg, data.imageData, 700)
    }

    private companion object{
        private fun onBannerClick(holder: ImageBannerViewHolder2,view: View){
            val data = holder.itemView.tag as? ImageBannerUiData2 ?: return
            if (ClickGuard.checkDoubleClick()) {
                return
            }
            // The reacting event is sent before the link opens, and only for taps that pass the
            // double-click check.
            holder.sendReacting("t00001")
            UrlOpener.openUrl(data.linkUrl)
        }
    }
}
