/*
 * Shows a premium-review banner image from PrmReviewCornr, labels it for accessibility with
 * bnrImgAlt, and opens bnrImgLinkUrl through UrlOpener when the banner is tapped.
 */
package com.minolio.feature.product.review.presentation.holder.premium

import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.compose.runtime.internal.StabilityInferred

import com.minolio.feature.product.review.data.entity.PrmReviewCornr
import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder

import unnamed.AccessibilityUtils
import unnamed.ListItemData as AdapterItem
import unnamed.CustomInfoUpdater as HolderModel
import unnamed.DisplayMallScreen as HolderUi
import unnamed.ImageLoader
import unnamed.ReviewBannerBinding
import unnamed.UrlOpener

/**
 * 배너
 */
@StabilityInferred(parameters = 0)
class ReviewBannerVHolder(
    @LayoutRes layoutRes: Int,
    parent: ViewGroup
) : AutoVHolder<ReviewBannerBinding, HolderUi, HolderModel>(layoutRes, parent) {

    override val binding: ReviewBannerBinding = ReviewBannerBinding.bind(itemView)

    override fun initView(handle: AutoVHolder.Handle<HolderUi, HolderModel>?) {
    }

    override fun setData(position: Int, baseItem: AdapterItem) {
        // A null item skips binding, so the previous banner image and listener stay in place.
        val item = baseItem.item ?: return
        with(item as PrmReviewCornr) {
            setBanner(this)
        }
    }


    fun setBanner(cornr: PrmReviewCornr) {
        AccessibilityUtils.setContentDescription(binding.sdBanner, cornr.bnrImgAlt)
        // A null bnrImg is replaced with an empty string before being handed to ImageLoader.
        ImageLoader.loadImage(200, binding.sdBanner, cornr.bnrImg ?: "", null)
        binding.sdBanner.setOnClickListener {
            // The link is read at tap time from the captured cornr; a null or empty link makes the
            // tap do nothing.
            cornr.bnrImgLinkUrl?.takeIf { it.isNotEmpty() }?.let {
                UrlOpener.openUrl(it)
            }
        }
    }
}
