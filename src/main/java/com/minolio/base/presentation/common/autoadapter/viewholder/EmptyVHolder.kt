/*
 * Placeholder holder that binds the inflated layout as a SpaceItemBinding and ignores both its
 * handle and its item data, so it shows only what the given layout resource draws.
 */
package com.minolio.base.presentation.common.autoadapter.viewholder

import android.view.ViewGroup

import androidx.annotation.LayoutRes

import unnamed.BridgeCallback
import unnamed.ListItem
import unnamed.SpaceItemBinding

class EmptyVHolder(
    @LayoutRes layoutRes: Int,
    parent: ViewGroup

) : AutoVHolder<SpaceItemBinding, BridgeCallback, Any?>(layoutRes, parent) {

    override var binding: SpaceItemBinding = SpaceItemBinding.bind(itemView)

    override fun setData(position: Int, baseItem: ListItem) {
    }

    override fun initView(handle: Handle<BridgeCallback, Any?>?) {
    }
}
