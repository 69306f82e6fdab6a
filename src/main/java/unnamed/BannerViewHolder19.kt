/*
 * Binds a recommended-menu item to a banner row: the two titles fill text views, the image is
 * loaded into the banner view, and the banner's aspect ratio is then set from the loaded image.
 * The click listener is attached once at construction and reads the bound item back from
 * itemView.tag.
 */
package unnamed

import android.graphics.drawable.Animatable
import android.view.View
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo

class BannerViewHolder19(val binding: BannerItemBinding2) : BaseViewHolder5(binding.root) {

    init {
        itemView.setOnClickListener { onItemClicked(this, it) }
    }

    fun setData(data: MenuRecommendUiData) {
        // Stored here so the shared click handler acts on whichever item was bound last.
        itemView.tag = data
        binding.textMainTitle.text = data.mainTitle
        binding.textSubTitle.text = data.subTitle
        ProductImageBinder.setStoreImageData(binding.sdBanner, data.imageData, 201, controllerListener = object : BaseControllerListener<ImageInfo>() {
            override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                imageInfo?.let {
                    // Width over height, so a 600×300 image gives an aspect ratio of 2.0.
                    binding.sdBanner.aspectRatio = imageInfo.width.toFloat() / imageInfo.height.toFloat()
                }
            }
        })
    }

    companion object {
        private fun onItemClicked(holder: BannerViewHolder19, view: View) {
            // A click before any item is bound finds no data and does nothing.
            val data = view.tag as? MenuRecommendUiData ?: return
            // Double clicks return early, before the reaction is sent or the link is opened.
            if (ClickGuard.checkDoubleClick()) {
                return
            }
            holder.sendReacting("t00001")
            UrlOpener.openUrl(data.linkUrl)
        }
    }

    override fun tryChangeRecyclable(): Boolean {
        return super.tryChangeRecyclable()
    }
}
