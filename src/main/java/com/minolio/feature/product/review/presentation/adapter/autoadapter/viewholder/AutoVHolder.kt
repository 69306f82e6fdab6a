/*
 * Base list row holder that inflates its own layout from a resource id and exposes a typed
 * binding. Subclasses receive a handle that pairs a UI-side object with a model-side object
 * through initView, and they bind each list item through setData.
 */
package com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import unnamed.ListItemData as AdapterItem
import unnamed.BaseViewHolder5 as BaseViewHolder

/**
 * UI_HANDLE : UI 쪽에서 사용하는 Handle
 * MODEL_HANDLE : 모델 쪽에서 사용하는 Handle
 */
abstract class AutoVHolder<VB : ViewBinding, UI_HANDLE, MODEL_HANDLE>(
    @LayoutRes
    layoutRes: Int,
    parent: ViewGroup
) : BaseViewHolder(inflateView(layoutRes, parent)) {

    var handle: Handle<UI_HANDLE, MODEL_HANDLE>? = null

    var tag: Any? = null

    abstract fun initView(handle: Handle<UI_HANDLE, MODEL_HANDLE>?)

    abstract fun setData(position: Int, baseItem: AdapterItem)

    abstract val binding: VB

    companion object {
        fun inflateView(@LayoutRes layoutRes: Int, parent: ViewGroup): View {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false, and parent is passed only so the root's layout params resolve
            // against it. Passing true would attach the view to the parent here.
            return inflater.inflate(layoutRes, parent, false)
        }
    }

    class Handle<UI_HANDLE, MODEL_HANDLE>(
        var ui: UI_HANDLE?,
        var model: MODEL_HANDLE?
    )
}
