/*
 * Shows an optional banner image whose height follows the loaded picture. setData accepts only
 * ReviewBannerUiData items and passes them to setBanner. setBanner hides the view when there is no
 * URL. Otherwise it makes the view visible and starts a Fresco load, and the load's listener
 * resizes the view once the final image arrives.
 */
package com.minolio.feature.product.review.presentation.holder.special

import android.graphics.drawable.Animatable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder
import unnamed.ListItemData as AdapterItem
import unnamed.CustomInfoUpdater
import unnamed.DisplayMallScreen
import unnamed.FrescoImageLoader
import unnamed.ReviewBannerUiData
import unnamed.SpecialBannerBinding

class SpecialBannerVHolder(@LayoutRes layoutRes: Int, parent: ViewGroup) : AutoVHolder<SpecialBannerBinding, DisplayMallScreen, CustomInfoUpdater>(layoutRes, parent) {
    override val binding: SpecialBannerBinding

    init {
        binding = SpecialBannerBinding.bind(itemView)
    }

    fun setBanner(bannerUiData: ReviewBannerUiData) {
        val grpBanrImgUrl = bannerUiData.grpBanrImgUrl
        // Null and empty URLs both become null, so either case hides the banner.
        val url = if (grpBanrImgUrl?.length ?: 0 > 0) grpBanrImgUrl else null
        if (url != null) {
            binding.sdBanner.visibility = View.VISIBLE
            FrescoImageLoader.loadImage(
                200,
                binding.sdBanner,
                url,
                null,
                object : BaseControllerListener<ImageInfo?>() {
                    override fun onFinalImageSet(
                        id: String?,
                        imageInfo: ImageInfo?,
                        animatable: Animatable?
                    ) {
                        // A null imageInfo leaves the view's current aspect ratio unchanged.
                        if (imageInfo != null) {
                            // The ratio is width over height. A 1080x540 image gives 2.0, so the
                            // view's height becomes half its width.
                            val aspectRatio =
                                imageInfo.width.toFloat() / imageInfo.height.toFloat()
                            binding.sdBanner.setAspectRatio(aspectRatio)
                        }
                    }
                }
            )
        } else {
            // GONE rather than INVISIBLE, so the banner row takes no space.
            binding.sdBanner.visibility = View.GONE
        }
    }

    /**
     * There is nothing to prepare here. All work happens in each bind.
     */
    override fun initView(handle: com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder.Handle<DisplayMallScreen, CustomInfoUpdater>?) {

    }

    override fun setData(position: Int, baseItem: AdapterItem) {
        val data = baseItem.getItem()
        if (data != null) {
            // The safe cast means items of other types are ignored, and the view keeps its
            // previous image and visibility.
            val uidata = (data as? ReviewBannerUiData)
            if (uidata != null) {
                setBanner(uidata)
            }
        }
    }
}
