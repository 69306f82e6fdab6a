/*
 * Turns a horizontal RecyclerView into a strip of tabs whose selection state lives in the
 * adapter's SingleAdapterHelper. A tap is observed by a gesture detector fed from an item touch
 * listener, which resolves the tapped position and calls selectTab. selectTab asks the adapter to
 * select, scrolls that tab toward the center, and notifies the selected-listeners only when the
 * adapter accepted it. On a tap, the click-listeners are notified after the selected-listeners,
 * with the same data and position.
 */
package com.minolio.feature.filter.detail.presentation.unit.tab

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView
import com.tool.layoutmanager.center.CenterScrollLayoutManager
import unnamed.FilterDetailTabItemUiData

class FilterDetailTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    interface OnTabSelectedListener {
        fun onTabSelected(data: FilterDetailTabItemUiData, position: Int)
    }

    interface OnTabClickedListener {
        fun onTabClicked(data: FilterDetailTabItemUiData, position: Int)
    }

    private val tabSelectedListeners = arrayListOf<OnTabSelectedListener>()
    private val tabClickedListeners = arrayListOf<OnTabClickedListener>()

    // Selects the tab under a single tap and notifies the click listeners when it became selected.
    private val gestureDetector = GestureDetectorCompat(context,
        object: GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                findChildViewUnder(e.x, e.y)?.let {
                    // If the tapped view has no view holder, position 0 is selected instead.
                    val position = findContainingViewHolder(it)?.bindingAdapterPosition ?: 0
                    if (selectTab(position)) {
                        (adapter as? FilterDetailTabAdapter.SingleAdapterHelper)
                            ?.getItem(position)
                            ?.also { tabData -> dispatchTabClicked(tabData, position) }
                    }
                }
                // Returning false leaves the tap unconsumed.
                return false
            }
        }
    )

    init {
        layoutManager =
            CenterScrollLayoutManager(context, HORIZONTAL, false)
        // With no item animator, the adapter's item changes are not animated.
        itemAnimator = null
        addOnItemTouchListener(
            object: SimpleOnItemTouchListener() {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    gestureDetector.onTouchEvent(e)
                    // The detector only watches events, so the RecyclerView still scrolls and
                    // dispatches touches as usual.
                    return false
                }
            }
        )
    }

    fun addOnTabSelectedListener(listener: OnTabSelectedListener) {
        // A listener already in the list is ignored, so it is never notified twice per event.
        if (!tabSelectedListeners.contains(listener)) {
            tabSelectedListeners.add(listener)
        }
    }

    fun addOnTabClickedListener(listener: OnTabClickedListener) {
        if (!tabClickedListeners.contains(listener)) {
            tabClickedListeners.add(listener)
        }
    }

    fun removeOnTabSelectedListener(listener: OnTabSelectedListener) {
        tabSelectedListeners.remove(listener)
    }

    fun removeOnTabClickedListener(listener: OnTabClickedListener) {
        tabClickedListeners.remove(listener)
    }

    fun clearOnTabSelectedListener() {
        tabSelectedListeners.clear()
    }

    fun clearOnTabClickedListener() {
        tabClickedListeners.clear()
    }

    /**
     * Nested scrolling is off, so parent views that support nested scrolling get no scroll events
     * from this strip.
     */
    override fun isNestedScrollingEnabled(): Boolean = false

    /**
     * Returns false when the adapter is not a SingleAdapterHelper or rejects the position. Either
     * way the scroll toward that position is still posted.
     */
    fun selectTab(position: Int): Boolean {
        val isSelected = (adapter as? FilterDetailTabAdapter.SingleAdapterHelper)?.onSelectTab(position) ?: false
        post { smoothScrollToPosition(position) }
        if (isSelected) {
            (adapter as? FilterDetailTabAdapter.SingleAdapterHelper)
                ?.getItem(position)
                ?.also { tabData -> dispatchTabSelected(tabData, position) }
        }
        return isSelected
    }

    // Listeners added last are notified first.
    private fun dispatchTabSelected(data: FilterDetailTabItemUiData, position: Int) {
        tabSelectedListeners.reversed().forEach { it.onTabSelected(data, position) }
    }

    private fun dispatchTabClicked(data: FilterDetailTabItemUiData, position: Int) {
        // Click listeners also run newest first.
        tabClickedListeners.reversed().forEach { it.onTabClicked(data, position) }
    }

}
