package com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import unnamed.ListItemData as AdapterItem
import unnamed.ItemSpaceBinding
import unnamed.ScreenContext

abstract class EmptyVHolder(@LayoutRes layoutRes: Int, parent: ViewGroup) :
    AutoVHolder<ItemSpaceBinding, ScreenContext, Any?>(layoutRes, parent) {

    /**
     * Binds the already inflated itemView, so layoutRes must be a layout matching
     * ItemSpaceBinding.
     */
    override var binding: ItemSpaceBinding = ItemSpaceBinding.bind(itemView)

    /**
     * Left empty: this holder only shows its inflated layout.
     */
    override fun initView(handle: Handle<ScreenContext, Any?>?) {
    }

    override fun setData(position: Int, baseItem: AdapterItem) {

    }

    abstract override fun tryChangeRecyclable(): Boolean
}
