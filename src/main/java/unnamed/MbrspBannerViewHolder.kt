/*
 * Binds a membership banner image that opens its link URL when tapped. onDataChanged loads the
 * image through Fresco and sets the replacement text as the accessibility description. Once the
 * final image is set, the view is resized to match the image's aspect ratio. The click handler
 * takes the banner from the row's tag.
 */
package unnamed

import android.graphics.drawable.Animatable
import android.view.ViewGroup
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.minolio.feature.product.detail.data.entity.detail.base.MbrspInfo
import unnamed.BaseUnitViewHolder as ReactingHolder

class MbrspBannerViewHolder(
    parent: ViewGroup, property: ReactingHolder.ViewHolderProperty
) : BaseViewHolder<BannerBinding, MbrspInfo.MbrspBanr, WebPageHost, ItemListener>(BannerBinding.inflate(parent.getInflater(), parent, false), property) {
    init {
        vBinding.sdvBanner.setOnClickListener {
            // A tap with no banner in the tag does nothing and sends no log.
            val banner = itemView.tag as? MbrspInfo.MbrspBanr ?: return@setOnClickListener
            sendReacting("t00001")
            UrlOpener.openUrl(banner.linkUrl)
        }
    }

    override fun onDataChanged(data: MbrspInfo.MbrspBanr, position: Int) {
        val sdvBanner = vBinding.sdvBanner
        // The ratio is applied only after loading finishes; a 720 by 360 image gives 2.0.
        FrescoImageLoader.loadImage(200, sdvBanner, data.imgUrl, null, object : BaseControllerListener<ImageInfo>() {
            override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
                // Match the banner's aspect ratio to the loaded image
                vBinding.sdvBanner.setAspectRatio(imageInfo!!.width.toFloat() / imageInfo.height)
            }
        })
        AccessibilityUtils.setContentDescription(vBinding.sdvBanner, data.rplcText)
    }
}
