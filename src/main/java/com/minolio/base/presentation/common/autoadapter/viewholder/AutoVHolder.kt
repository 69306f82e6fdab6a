/*
 * Base view holder that inflates its item view from a layout resource. Subclasses supply the view
 * binding, view setup from a handle carrying a UI and a model object, and per-position data
 * binding.
 */
package com.minolio.base.presentation.common.autoadapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

import unnamed.BaseViewHolder5 as BaseViewHolder
import unnamed.ListItem

abstract class AutoVHolder<VB : ViewBinding, UI_HANDLE, MODEL_HANDLE>(
    @LayoutRes layoutRes: Int,
    parent: ViewGroup
) : BaseViewHolder(inflateView(layoutRes, parent)) {

    var handle: Handle<UI_HANDLE, MODEL_HANDLE>? = null
    var tag: Any? = null

    abstract val binding: VB

    abstract fun initView(handle: Handle<UI_HANDLE, MODEL_HANDLE>?)
    abstract fun setData(position: Int, baseItem: ListItem)

    companion object {
        // Lives in the companion so the constructor can call it while building the superclass
        // argument. Passing attachToRoot as false uses parent only for layout params and leaves
        // the view unattached.
        fun inflateView(@LayoutRes layoutRes: Int, parent: ViewGroup): View {
            return LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        }
    }

    /**
     * Both parts are nullable and mutable, so either can be set or swapped after the handle is
     * created.
     */
    class Handle<UI_HANDLE, MODEL_HANDLE>(
        var ui: UI_HANDLE?,
        var model: MODEL_HANDLE?
    )
}
