/*
 * Binds a custom-info section's title and subtitle to the row. The row has no listeners, so
 * initView is empty.
 */
package com.minolio.feature.product.review.presentation.holder.customInfo

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder
import unnamed.CustomInfoUpdater
import unnamed.DisplayMallScreen
import unnamed.ListItemData
import unnamed.ListItemReviewCustomInfoTitleBinding
import unnamed.ReviewCustomInfoTitleUiData
import unnamed.setTextWithVisibility

class ReviewCustomInfoTitleVHolder(@LayoutRes layoutRes: Int, parent: ViewGroup) :
    AutoVHolder<ListItemReviewCustomInfoTitleBinding, DisplayMallScreen, CustomInfoUpdater>(layoutRes, parent) {

    override val binding = ListItemReviewCustomInfoTitleBinding.bind(itemView)

    override fun initView(handle: Handle<DisplayMallScreen, CustomInfoUpdater>?) {
    }

    override fun setData(
        position: Int,
        baseItem: ListItemData
    ) {
        // An item that is not title data returns before binding, so a recycled view keeps the
        // previous row's texts.
        val data = baseItem.item as? ReviewCustomInfoTitleUiData ?: return
        binding.tvTitle.setTextWithVisibility(data.title)
        binding.tvSubTitle.setTextWithVisibility(data.subTitle)
    }
}
