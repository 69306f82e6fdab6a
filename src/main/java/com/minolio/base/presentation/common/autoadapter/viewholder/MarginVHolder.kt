/*
 * Spacer holder that turns a list item's value into bottom padding on the inflated view, with
 * left, top and right padding set to zero.
 */
package com.minolio.base.presentation.common.autoadapter.viewholder

import android.view.ViewGroup

import androidx.annotation.LayoutRes

import unnamed.DisplayUtils
import unnamed.ListItem
import unnamed.SpaceItemBinding

class MarginVHolder<UI_HANDLE, MODEL_HANDLE>(
    @LayoutRes layoutRes: Int,
    parent: ViewGroup
) : AutoVHolder<SpaceItemBinding, UI_HANDLE, MODEL_HANDLE>(layoutRes, parent) {

    override val binding: SpaceItemBinding = SpaceItemBinding.bind(itemView)

    override fun initView(handle: Handle<UI_HANDLE, MODEL_HANDLE>?) {
    }

    override fun setData(position: Int, baseItem: ListItem) {
        // The payload is read as a dp count and converted to pixels. A null item skips the update,
        // and a payload that is not an Int makes the cast throw ClassCastException.
        baseItem.item?.let {
            itemView.apply {
                setPadding(
                    0,
                    0,
                    0,
                    DisplayUtils.dpToPx(context, it as Int)
                )
            }
        }
    }
}
