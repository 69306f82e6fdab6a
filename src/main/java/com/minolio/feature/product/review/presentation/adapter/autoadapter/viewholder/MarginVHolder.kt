/*
 * Spacer row whose bottom padding comes from the item's value in dp, converted to pixels with
 * dpToPx.
 */
package com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import unnamed.ListItemData as AdapterItem
import unnamed.ItemSpaceBinding
import unnamed.dpToPx

class MarginVHolder<UI_HANDLE, MODEL_HANDLE>(@LayoutRes layoutRes: Int, parent: ViewGroup) :
    AutoVHolder<ItemSpaceBinding, UI_HANDLE, MODEL_HANDLE>(layoutRes, parent) {

    override val binding = ItemSpaceBinding.bind(itemView)

    override fun initView(handle: Handle<UI_HANDLE, MODEL_HANDLE>?) {
    }

    override fun setData(position: Int, baseItem: AdapterItem) {
        baseItem.item?.let {
            // The item must be an Int of dp, or the cast throws. For example, an item of 16 sets a
            // bottom padding of dpToPx(16) pixels.
            val padding = it as Int
            itemView.setPadding(0, 0, 0, itemView.context.dpToPx(padding))
        }
    }
}
