/*
 * Shows an attribute row whose value is picked elsewhere rather than typed. setData stores the
 * item in itemView.tag and shows its title, hint and selected text. A tap reads that tag back and
 * sends AttrLayerEvent with the item to the page.
 */
package com.minolio.feature.product.review.presentation.holder.customInfo

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder
import unnamed.ListItemData as AdapterItem
import unnamed.ReviewCustomInfoInputUiData as AttrInputData
import unnamed.CustomInfoUpdater
import unnamed.DisplayMallScreen
import unnamed.PageNavigationEvent
import unnamed.ReviewCustomInfoLayerBinding

class ReviewCustomInfoLayerVHolder(
    @LayoutRes layoutRes: Int,
    parent: ViewGroup
) : AutoVHolder<ReviewCustomInfoLayerBinding, DisplayMallScreen, CustomInfoUpdater>(
    layoutRes,
    parent
) {
    override val binding: ReviewCustomInfoLayerBinding =
        ReviewCustomInfoLayerBinding.bind(itemView)

    override fun initView(handle: Handle<DisplayMallScreen, CustomInfoUpdater>?) {
        // A row never bound with an AttrInputData has no matching tag, so a tap on it sends
        // nothing.
        itemView.setOnClickListener { v ->
            (v.tag as? AttrInputData)?.also { model ->
                handle?.ui?.action(PageNavigationEvent.AttrLayerEvent(model))
            }
        }
    }

    override fun setData(position: Int, baseItem: AdapterItem) {
        (baseItem.item as? AttrInputData)?.apply {
            this.position = position
            itemView.tag = this
            binding.apply {
                tvAttrName.text = attrGroupTitle
                tvAttrValue.hint = inputHint
                // When selectedAttrText is empty, the TextView shows inputHint instead.
                tvAttrValue.text = selectedAttrText
            }
        }
    }
}
