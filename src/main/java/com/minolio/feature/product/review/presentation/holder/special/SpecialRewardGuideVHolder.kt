/*
 * Shows a reward guide message: setData takes the list item's String and writes it into the
 * message text view.
 */
package com.minolio.feature.product.review.presentation.holder.special

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder
import unnamed.ListItemData as AdapterItem
import unnamed.CustomInfoUpdater
import unnamed.DisplayMallScreen
import unnamed.SpecialRewardGuideBinding

class SpecialRewardGuideVHolder(@LayoutRes layoutRes: Int, parent: ViewGroup) : AutoVHolder<SpecialRewardGuideBinding, DisplayMallScreen, CustomInfoUpdater>(layoutRes, parent) {
    override val binding: SpecialRewardGuideBinding

    init {
        binding = SpecialRewardGuideBinding.bind(itemView)
    }

    fun setBanner(rewardGuideTxt: String) {
        // The text is set as it is, so an empty string clears the message.
        binding.tvMsg.text = rewardGuideTxt
    }

    override fun initView(handle: com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder.Handle<DisplayMallScreen, CustomInfoUpdater>?) {

    }

    override fun setData(position: Int, baseItem: AdapterItem) {
        val data = baseItem.getItem()
        if (data != null) {
            // A null or non-String item is ignored, which leaves the previous message on screen.
            val uidata = (data as? String)
            if (uidata != null) {
                setBanner(uidata)
            }
        }
    }
}
