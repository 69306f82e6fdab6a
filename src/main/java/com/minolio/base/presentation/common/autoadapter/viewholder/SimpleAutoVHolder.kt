/*
 * Lighter counterpart of AutoVHolder with no binding type or handle. It inflates its item view
 * from a layout resource through its own companion helper, and subclasses supply a parameterless
 * initView and a per-position setData.
 */
package com.minolio.base.presentation.common.autoadapter.viewholder

import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import unnamed.BaseViewHolder5 as BaseViewHolder
import unnamed.ListItem

abstract class SimpleAutoVHolder(
    @LayoutRes layoutRes: Int,
    parent: ViewGroup
) : BaseViewHolder(inflateView(layoutRes, parent)) {

    abstract fun initView()
    abstract fun setData(position: Int, baseItem: ListItem)

    companion object {
        // Sits in the companion so the superclass constructor argument can be built before the
        // instance exists. Passing attachToRoot as false leaves the view unattached to parent.
        fun inflateView(@LayoutRes layoutRes: Int, parent: ViewGroup): View {
            return LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        }
    }
}
