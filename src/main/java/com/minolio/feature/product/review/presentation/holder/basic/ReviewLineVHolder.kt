/*
 * Binds the review line layout to its view binding and nothing more: view setup and data binding
 * are both empty, so the row shows only what the layout itself defines.
 */
package com.minolio.feature.product.review.presentation.holder.basic

import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder

import unnamed.ListItemData as AdapterItem
import unnamed.CustomInfoUpdater
import unnamed.DisplayMallScreen
import unnamed.ReviewLineBinding

internal class ReviewLineVHolder(@LayoutRes layoutRes: Int, parent: ViewGroup) : AutoVHolder<ReviewLineBinding, DisplayMallScreen, CustomInfoUpdater>(layoutRes, parent) {
    final override val binding: ReviewLineBinding = ReviewLineBinding.bind(itemView)
    /**
     * No listeners are attached here, so the handle passed in is not used.
     */
    final override fun initView(handle: Handle<DisplayMallScreen, CustomInfoUpdater>?) {}
    final override fun setData(position: Int, baseItem: AdapterItem) {}
}
