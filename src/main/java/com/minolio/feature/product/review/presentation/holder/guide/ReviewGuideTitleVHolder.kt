/*
 * Shows a guide section title: setData casts the adapter item to String and writes it to the
 * single text view, and initView needs no setup. A null item keeps the text from the previous
 * bind, and a non-String item throws.
 */
package com.minolio.feature.product.review.presentation.holder.guide

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.SimpleAutoVHolder
import unnamed.ListItemData as AdapterItem
import unnamed.ReviewGuideTitleBinding

class ReviewGuideTitleVHolder(
    @LayoutRes layoutRes: Int,
    parent: ViewGroup
) : SimpleAutoVHolder(layoutRes, parent) {
    val binding: ReviewGuideTitleBinding = ReviewGuideTitleBinding.bind(itemView)

    override fun initView() {

    }

    override fun setData(position: Int, baseItem: AdapterItem) {
        baseItem.item?.let {
            setTitle(it as String)
        }
    }


    private fun setTitle(str: String) {
        binding.tv.text = str
    }
}
