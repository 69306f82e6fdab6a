/*
 * Shows three buttons whose clicks each send a fixed PageNavigationEvent through the handle's ui:
 * tvCamera sends DismissEvent, tvAlbum ReturnEvent and tvVideo CloseEvent. setData is empty
 * because the row takes nothing from its item.
 */
package com.minolio.feature.product.review.presentation.holder.media

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.compose.runtime.internal.StabilityInferred
import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder
import unnamed.ListItemData as AdapterItem
import unnamed.CustomInfoUpdater
import unnamed.DisplayMallScreen
import unnamed.PageNavigationEvent
import unnamed.ReviewMediaBtnsBinding

@StabilityInferred(parameters = 0)
class ReviewMediaBtnsVHolder
(@LayoutRes layoutRes: Int, parent: ViewGroup) :
    AutoVHolder<ReviewMediaBtnsBinding, DisplayMallScreen, CustomInfoUpdater>(layoutRes, parent) {

    override val binding: ReviewMediaBtnsBinding = ReviewMediaBtnsBinding.bind(itemView)

    // The listeners are set only here; with a null handle or ui the clicks do nothing.
    override fun initView(handle: Handle<DisplayMallScreen, CustomInfoUpdater>?) {
        binding.run {
            tvCamera.setOnClickListener {
                handle?.ui?.action(PageNavigationEvent.DismissEvent)
            }

            tvAlbum.setOnClickListener {
                handle?.ui?.action(PageNavigationEvent.ReturnEvent)
            }

            tvVideo.setOnClickListener {
                handle?.ui?.action(PageNavigationEvent.CloseEvent)
            }
        }
    }

    override fun setData(position: Int, baseItem: AdapterItem) {

    }

    override fun tryChangeRecyclable(): Boolean = false
}
