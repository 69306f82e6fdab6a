/*
 * Binds a review's product row: if the list item's payload is review product UI data, it fills the
 * product name, option name and image from it.
 */
package com.minolio.feature.product.review.presentation.holder.product

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder
import unnamed.ListItemData as AdapterItem
import unnamed.CustomInfoUpdater
import unnamed.DisplayMallScreen
import unnamed.ImageLoader
import unnamed.ReviewProductUiData as PostingInfoMapper
import unnamed.ReviewProductBinding

/**
 * 리뷰 상품 정보
 */
class ReviewProductVHolder(@LayoutRes layoutRes: Int, parent: ViewGroup) :
    AutoVHolder<ReviewProductBinding, DisplayMallScreen, CustomInfoUpdater>(
        layoutRes,
        parent
    ) {
    override val binding: ReviewProductBinding = ReviewProductBinding.bind(itemView)
    override fun initView(handle: Handle<DisplayMallScreen, CustomInfoUpdater>?) {
    }

    override fun setData(position: Int, baseItem: AdapterItem) {
        // A payload of any other type is ignored, so the views keep whatever they showed before.
        val data = baseItem.item as? PostingInfoMapper
        data?.let { setData(it) }
    }

    fun setData(uiData: PostingInfoMapper) {
        with(binding) {
            tvItemName.text = uiData.itemNm ?: ""
            tvOptionName.text = uiData.uitemNm ?: ""
            // The option line is hidden when the option name is null or empty, so an empty option
            // never takes up a row.
            tvOptionName.isVisible = !uiData.uitemNm.isNullOrEmpty()
            // With no image URL there is no load call, and the image view keeps its previous
            // content.
            uiData.itemImgUrl?.let {
                ImageLoader.loadImage(102, imgIitem, it, null)
            }
        }
    }
}
