/*
 * A horizontal RecyclerView lists selectable image filters. When an item is picked, the list
 * smooth-scrolls to it, offset by the gap to the parent's right edge, then notifies the callback.
 * initView must run before setData.
 */
package com.minolio.feature.abcmm.presentation.unit.filter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tool.layoutmanager.center.CenterScrollLayoutManager
import unnamed.BaseUnitViewHolder
import unnamed.FilterImageChoice
import unnamed.SelectableFilterAdapter
import unnamed.SpacingItemDecoration2

class StoreImageFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private val edgeSpaceDecoration = SpacingItemDecoration2(16, 6, 16)
    var callback: FilterChangeCallback<*>? = null

    init {
        layoutManager = CenterScrollLayoutManager(context, HORIZONTAL, false)
        addItemDecoration(edgeSpaceDecoration)
        // With no item animator, changes after a selection redraw without animation.
        itemAnimator = null
        // Touches are not split across children, so two filters cannot be pressed at once.
        setMotionEventSplittingEnabled(false)
    }

    fun initView(property: BaseUnitViewHolder.ViewHolderProperty) {
        adapter = SelectableFilterAdapter(property) { entity: FilterImageChoice<*>, position: Int ->
            val parent = this.parent
            val parentView = if (parent is View) {
                parent
            } else {
                null
            }

            // Example: parent right 1080 and this right 1000 give an offset of 80. Equal edges or
            // a parent that is not a View give 0.
            val variableMarginWidth: Int = if (parentView != null && parentView.right != this.right) {
                parentView.right - this.right
            } else {
                0
            }
            val centerScrollLayoutManager = (layoutManager as? CenterScrollLayoutManager)
            centerScrollLayoutManager?.smoothScrollToPositionWithOffset(position, variableMarginWidth)
            callback?.dispatchOnChangeFilter(entity)
        }
    }

    /**
     * Copies into a wildcard-typed list for the adapter; does nothing until initView has set a
     * SelectableFilterAdapter.
     */
    fun <T> setData(filterList: ArrayList<FilterImageChoice<T>>) {
        (adapter as? SelectableFilterAdapter)?.setData(ArrayList<FilterImageChoice<*>>(filterList))
    }

    fun updateRightMargin(margin: Int) {
        edgeSpaceDecoration.updateEdgeSpace(16, margin)
    }

    interface FilterChangeCallback<ORIGIN> {
        // Forwards a type-erased selection to the typed callback
        fun dispatchOnChangeFilter(data: FilterImageChoice<*>) {
            // The cast is not checked at runtime, so a wrong ORIGIN fails only where the typed
            // value is used.
            @Suppress("UNCHECKED_CAST")
            onChangeFilter(data as FilterImageChoice<ORIGIN>)
        }

        fun onChangeFilter(data: FilterImageChoice<ORIGIN>)
    }
}
