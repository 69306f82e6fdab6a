/*
 * Placeholder row that binds a space layout and ignores both the handle and the item. It shows
 * only what the given layout resource already contains.
 */
package com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import unnamed.ListItemData as AdapterItem
import unnamed.ItemSpaceBinding

class EmptyVHolder<UI_HANDLE, MODEL_HANDLE>(@LayoutRes layoutRes: Int, parent: ViewGroup) :
    AutoVHolder<ItemSpaceBinding, UI_HANDLE, MODEL_HANDLE>(layoutRes, parent) {

    override var binding: ItemSpaceBinding = ItemSpaceBinding.bind(itemView)

    override fun initView(handle: Handle<UI_HANDLE, MODEL_HANDLE>?) {
    }

    override fun setData(position: Int, baseItem: AdapterItem) {

    }
}
