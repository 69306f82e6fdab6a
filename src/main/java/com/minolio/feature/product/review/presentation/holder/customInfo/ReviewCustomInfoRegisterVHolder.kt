/*
 * Shows a guide text and a register button that asks the screen to open the row's register URL.
 * setData stores the bound row in the button's tag, and the listener set once in initView reads it
 * back on each tap, so a tap on a recycled row uses its latest data.
 */
package com.minolio.feature.product.review.presentation.holder.customInfo

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder
import unnamed.CustomInfoUpdater
import unnamed.DisplayMallScreen
import unnamed.ListItemData
import unnamed.PageNavigationEvent
import unnamed.ReviewCustomInfoRegisterBinding
import unnamed.ReviewCustomInfoRegisterUiData
import unnamed.setTextWithVisibility

class ReviewCustomInfoRegisterVHolder(@LayoutRes layoutRes: Int, parent: ViewGroup) :
    AutoVHolder<ReviewCustomInfoRegisterBinding, DisplayMallScreen, CustomInfoUpdater>(layoutRes, parent) {

    override val binding = ReviewCustomInfoRegisterBinding.bind(itemView)

    override fun initView(handle: Handle<DisplayMallScreen, CustomInfoUpdater>?) {
        binding.btnRegiter.setOnClickListener {
            // The tag is null before the first setData, so a tap at that point does nothing.
            val data = it.tag as? ReviewCustomInfoRegisterUiData ?: return@setOnClickListener
            handle?.ui?.action(PageNavigationEvent.RegiCustomInfoEvent(data.registerUrl))
        }
    }

    override fun setData(position: Int, baseItem: ListItemData) {
        // An item of another type returns early, and the button keeps the tag and text from the
        // last row bound.
        val data = baseItem.item as? ReviewCustomInfoRegisterUiData ?: return

        binding.btnRegiter.tag = data
        binding.btnRegiter.text = data.btnText
        binding.tvGuide.setTextWithVisibility(data.guideText)
    }
}
