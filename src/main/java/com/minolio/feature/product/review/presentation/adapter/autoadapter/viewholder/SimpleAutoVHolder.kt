/*
 * Handle-free version of the base row holder. It inflates its own layout without attaching it to
 * the parent, then leaves subclasses to set up their views in initView and bind each item in
 * setData.
 */
package com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import unnamed.ListItemData as AdapterItem
import unnamed.BaseViewHolder5 as BaseViewHolder

abstract class SimpleAutoVHolder(@LayoutRes layoutRes: Int, parent: ViewGroup) : BaseViewHolder(inflateView(layoutRes, parent)) {

    abstract fun initView()

    abstract fun setData(position: Int, baseItem: AdapterItem)

    companion object {
        fun inflateView(@LayoutRes layoutRes: Int, parent: ViewGroup): View {
            val inflater = LayoutInflater.from(parent.context)
            return inflater.inflate(layoutRes, parent, false)
        }
    }
}
