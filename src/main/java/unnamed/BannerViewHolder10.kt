/*
 * Shows a clickable banner image in a list row: onDataChanged loads the image, fits the view to
 * its ratio and sets accessibility text, while a click reads the bound item from itemView.tag and
 * opens its link.
 */
package unnamed

import android.graphics.drawable.Animatable
import android.view.View
import android.view.ViewGroup
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import unnamed.BaseUnitViewHolder as ViewHolderSpec
import unnamed.FrescoImageLoader.loadImage

/**
 * Banner 영역
 *
 */
class BannerViewHolder10(parent: ViewGroup, property: ViewHolderSpec.ViewHolderProperty)
    : BaseViewHolder<BannerItemBinding3, DynamicBannerUiData, WebPageHost, ItemListener>(getInflater(parent).let { BannerItemBinding3.inflate(it, parent, false) }, property) {
    init {
        initView()
    }

    private fun initView() {
        vBinding.sdBanner.setOnClickListener {
            onBannerClick(it)
        }
    }

    private fun onBannerClick(view: View?) {
        // The item comes from itemView.tag, not from onDataChanged's argument, so a click does
        // nothing unless the tag holds a DynamicBannerUiData.
        val data = itemView.tag
        if (data is DynamicBannerUiData) {
            val linkUrl = data.linkUrl
            if (!linkUrl.isNullOrEmpty()) {
                // The reaction event is sent only when log data is present, and always before the
                // link opens.
                if (logData != null) {
                    sendReacting("t00001") // 클릭이벤트 이력
                }
                UrlOpener.openUrl(linkUrl)
            }
        }
    }

    override fun onDataChanged(banrData: DynamicBannerUiData, position: Int) {
        loadImage(100, vBinding.sdBanner, banrData.imgUrl, null, object : BaseControllerListener<ImageInfo>() {
            override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
                if (imageInfo != null) {
                    // Ratio is width over height, so 720 by 360 gives 2.0; skipped when no image
                    // info arrives.
                    vBinding.sdBanner.setAspectRatio(imageInfo.width.toFloat() / imageInfo.height.toFloat())
                }
            }
        })
        AccessibilityUtils.setContentDescription(vBinding.sdBanner, banrData.rplcTxt)
    }
}
