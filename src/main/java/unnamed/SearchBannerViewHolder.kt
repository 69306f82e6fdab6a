/*
 * Shows one search-result banner row, either a still image or a video, with an optional ad badge.
 * The constructor applies mall-dependent styling once. For the mall or grocery display, the image
 * and video get 8dp rounded corners and the ad button a 2dp inset; otherwise they stay square and
 * flush. It also sets a click handler that reads the bound data from the row's tag. onDataChanged
 * toggles the badge and side padding, then picks bindVideo or bindBanner. For images, the height
 * is recomputed from the loaded image's size once the row width is known.
 */
package unnamed

import android.graphics.drawable.Animatable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.RoundingParams
import com.facebook.imagepipeline.image.ImageInfo
import kotlin.math.roundToInt
import unnamed.SrchBanrUiData as SearchBannerUiData

class SearchBannerViewHolder(parent: ViewGroup, property: ViewHolderProperty) : BindingViewHolder2<ItemSearchResultBannerBinding, SearchBannerUiData>(
    ItemSearchResultBannerBinding.inflate(parent.inflater, parent, false), property) {

    init {
        with (vBinding.avvBanner) {
            thumbnailImageView.hierarchy = FrescoImageLoader.getHierarchy(thumbnailImageView)
            setVideoListener(property.videoListener)
            // Taps on the video view are forwarded to the row, so the same click handler below
            // runs for video and image.
            setClickCallback { itemView.performClick() }
            setRadius(if (displayMall.isEmartMallOrGrocery) UiFormatUtils.toPx(8) else 0f)
        }

        with(vBinding.sdBanner) {
            hierarchy = FrescoImageLoader.getHierarchy(this)
            hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
            hierarchy.setRoundingParams(if (displayMall.isEmartMallOrGrocery) RoundingParams().setCornersRadius(UiFormatUtils.toPx(8)) else null)
        }

        if (displayMall.isEmartMallOrGrocery) {
            vBinding.btnAd.setButtonPadding(true)
        } else {
            vBinding.btnAd.setButtonPadding(true, false, false, true)
        }
        with (vBinding.btnAd) {
            // The margins are changed on the existing params and then reassigned, so the view
            // picks up the new values.
            val params = layoutParams as ViewGroup.MarginLayoutParams
            val margin = if (displayMall.isEmartMallOrGrocery) UiFormatUtils.toPx(2).roundToInt() else 0
            params.topMargin = margin
            params.rightMargin = margin
            layoutParams = params
        }
        itemView.setOnClickListener {
            // The handler depends on the row's tag holding SearchBannerUiData; with no tag or
            // another type the click does nothing. Otherwise it logs the reaction, reports an ad
            // click and opens the link.
            val data = (it.tag as? SearchBannerUiData) ?: return@setOnClickListener
            sendReacting("t00001")
            AdvertiseManager.sendClick(data.origin, ClickType.VIEW, MallManager.topDisplayMall, logData)
            UrlOpener.openUrl(data.getLinkUrl())
        }
    }

    override fun getVideoView(): View = vBinding.avvBanner

    private fun bindBanner(uiData: SearchBannerUiData) {
        vBinding.sdBanner.isVisible = true
        vBinding.avvBanner.isVisible = false
        // This is a provisional ratio until the image loads; 4.1666665 equals 375/90, the fallback
        // size used below.
        vBinding.sdBanner.setAspectRatio(4.1666665f)
        FrescoImageLoader.loadImage(200, vBinding.sdBanner, uiData.origin.imgFileNm.orEmpty(), null,
            object : BaseControllerListener<ImageInfo>() {
            private fun setScale(w: Int, h: Int) {
                val params = vBinding.sdBanner.layoutParams
                // Height follows the image's proportions at the row's width, e.g. a 750x180 image
                // in a 1080px row gives 180/750*1080 = 259.2, rounded to 259.
                params.height = (h.toFloat() / w * itemView.measuredWidth).roundToInt()
                vBinding.sdBanner.setAspectRatio(w.toFloat() / h)
            }

            override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                // When no image info arrives, a 375x90 dp size converted to pixels stands in.
                val w = imageInfo?.width ?: UiFormatUtils.toPx(375).roundToInt()
                val h = imageInfo?.height ?: UiFormatUtils.toPx(90).roundToInt()
                // measuredWidth is 0 before the first layout, which would give a height of 0, so
                // scaling waits for doOnLayout.
                if (itemView.measuredWidth > 0) setScale(w, h)
                else itemView.doOnLayout { setScale(w, h) }
            }
        })
    }

    private fun bindVideo(uiData: SearchBannerUiData) {
        vBinding.sdBanner.isVisible = false
        vBinding.avvBanner.isVisible = true
        vBinding.avvBanner.setData(uiData.mediaData, logData)
        // Video sizing uses the ratio supplied with the data rather than a measured size.
        vBinding.avvBanner.setAspectRatio(uiData.videoRatio)
    }

    override fun onDataChanged(data: SearchBannerUiData, position: Int) {
        vBinding.btnAd.isVisible = data.isAdvertise
        // Applies 16dp on both sides when the data asks for a horizontal margin and 0 otherwise;
        // top and bottom padding stay unchanged.
        val margin = if (data.hasHorizontalMargin) UiFormatUtils.toPx(16).roundToInt() else 0
        itemView.setPadding(margin, itemView.paddingTop, margin, itemView.paddingBottom)
        // Each bind method sets both views' visibility, so exactly one of image or video shows
        // after rebinding a recycled row.
        if (data.hasVideo) bindVideo(data) else bindBanner(data)
        AccessibilityUtils.setContentDescription(itemView, data.origin.banrRplcTextNm)
    }
}
