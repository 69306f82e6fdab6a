/*
 * Displays one guide text line by casting the adapter item to String in setData and putting it in
 * the text view. Nothing is set up in initView. A null item keeps the earlier text, and a
 * non-String item throws.
 */
package com.minolio.feature.product.review.presentation.holder.guide

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.SimpleAutoVHolder
import unnamed.ListItemData as AdapterItem
import unnamed.ReviewGuideBinding

class ReviewGuideVHolder(
    @LayoutRes layoutRes: Int,
    parent: ViewGroup
) : SimpleAutoVHolder(layoutRes, parent) {
    val binding: ReviewGuideBinding = ReviewGuideBinding.bind(itemView)

    override fun initView() {

    }

    override fun setData(position: Int, baseItem: AdapterItem) {
        baseItem.item?.let {
            setInfo(it as String)
        }
    }

    private fun setInfo(str: String) {
        binding.tv.text = str
    }
}
