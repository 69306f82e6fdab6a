/*
 * Shows the filter history as a horizontal list that follows a shared status object. On each
 * status change, and on initView or onRefresh, the status's history entries are mapped to UI items
 * with log data attached and submitted to the adapter. Once the new list is committed, the list is
 * shown or hidden, the item animator is switched off or restored, and the view scrolls to the last
 * item unless the list shrank. The status callback is registered at construction and removed when
 * the screen's lifecycle reaches onDestroy, and nothing reaches the adapter until initView has
 * supplied a RecyclerView.
 */
package com.minolio.feature.filter.detail.presentation.unit.history

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ShapeDrawable
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter
import com.minolio.feature.filter.detail.presentation.unit.tab.FilterDetailTabLayoutController
import kotlin.math.roundToInt
import unnamed.BridgeCallback
import kr.co.minolio.R
import unnamed.FilterDetailHistoryItemUiData
import unnamed.ReactingBridgeHandler as FilterDetailLogProvider
import unnamed.FilterStateBridge as FilterDetailStatus
import unnamed.FilterTabAdapter as HistoryAdapter
import unnamed.getDtlInfo
import unnamed.getFilterDetailHistoryItemUiData
import unnamed.toPx

internal class FilterDetailHistoryController(
    bridgeCallback: BridgeCallback,
    private val status: FilterDetailStatus,
    tabLayoutController: FilterDetailTabLayoutController,
    private val logProvider: FilterDetailLogProvider
) {

    /**
     * Set by initView; until then refreshHistoryItems builds the model but submits nothing.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * With change animations off, an item rebound with new content is redrawn in place rather than
     * cross-faded.
     */
    private val itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
    private val adapter = HistoryAdapter(status, tabLayoutController, bridgeCallback)
    private val statusCallback = object : FilterDetailStatus.ChangeCallback {
        override fun onChanged() {
            refreshHistoryItems()
        }
    }

    init {
        status.addCallback(statusCallback)
        // On destroy the observer removes itself and the status callback, so status changes after
        // that no longer trigger refreshes.
        bridgeCallback.screen.lifecycle.addObserver(object : LifecycleEventObserverAdapter() {
            override fun onDestroy(source: LifecycleOwner) {
                source.lifecycle.removeObserver(this)
                status.removeCallback(statusCallback)
            }
        })
    }

    private fun refreshHistoryItems() {
        val historyList = status.getHistoryList()
        val model = historyList
            .mapTo(ArrayList()) {
                getFilterDetailHistoryItemUiData(it).apply {
                    // Log data comes from each entry's "text" detail info and stays null when the
                    // provider returns no builder.
                    logData = logProvider.getReactBuilder(it.getDtlInfo("text"))?.get()
                }
            }
        val recyclerView = recyclerView
        if (recyclerView != null) {
            // Taken before submitting: 3 items before and 4 after gives true, 4 before and 3 after
            // gives false, so removing entries does not jump the list to its end.
            val shouldScrollToLast = adapter.itemCount <= model.size
            // The commit callback runs only after the adapter has applied the new list, so
            // visibility and scrolling see the final item count.
            adapter.submitList(model) {
                updateListVisibility(recyclerView, model, shouldScrollToLast)
            }
        }
    }

    private fun updateListVisibility(
        runRecyclerView: RecyclerView,
        historyList: ArrayList<FilterDetailHistoryItemUiData>,
        shouldScrollToLast: Boolean,
    ) {
        val wasVisible = runRecyclerView.isVisible
        runRecyclerView.isVisible = historyList.isNotEmpty()
        val isVisible = runRecyclerView.isVisible
        // No item animation when the list has just become visible
        if (!wasVisible && isVisible) {
            // Dropping the animator here keeps items from animating in when the list appears.
            runRecyclerView.itemAnimator = null
        } else if (runRecyclerView.itemAnimator == null) {
            // Restores the shared animator cleared on an earlier appearance, so later updates
            // animate again.
            runRecyclerView.itemAnimator = itemAnimator
        }
        // Posted so the scroll runs after the layout pass for the new items.
        runRecyclerView.post {
            scrollToLastItem(shouldScrollToLast)
        }
    }

    private fun scrollToLastItem(shouldScrollToLast: Boolean) {
        if (shouldScrollToLast) {
            // An empty adapter gives -1, and the check below then skips scrolling.
            val position = adapter.itemCount - 1
            if (position > -1) {
                // Posted once more, so the smooth scroll starts after anything already queued on
                // the view.
                recyclerView?.post {
                    smoothScrollToPosition(position)
                }
            }
        }
    }

    private fun smoothScrollToPosition(position: Int) {
        recyclerView?.smoothScrollToPosition(position)
    }

    fun initView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        // Left padding of 16 and right padding of 10 go through toPx; with clipToPadding off,
        // items can scroll through that padding.
        recyclerView.setPadding(16.toPx().roundToInt(), recyclerView.paddingTop, 10.toPx().roundToInt(), recyclerView.paddingBottom)
        recyclerView.clipToPadding = false
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.itemAnimator = itemAnimator
        recyclerView.addItemDecoration(HistoryDividerDecoration(recyclerView.context))
        recyclerView.adapter = adapter
        // First submission happens here, because refreshes before initView had no RecyclerView to
        // update.
        refreshHistoryItems()
    }

    fun onRefresh() {
        refreshHistoryItems()
    }

    /**
     * Draws a single gray line, one toPx unit high, across the full width at the top of the list.
     */
    class HistoryDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

        private val divider: ShapeDrawable = ShapeDrawable()

        init {
            divider.paint.color = ContextCompat.getColor(context, R.color.gray200)
            divider.intrinsicHeight = 1.toPx().roundToInt()
        }

        /**
         * onDrawOver draws after the items, so the line stays on top of them; bounds are reset
         * each time to follow the parent's current width.
         */
        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            divider.setBounds(0, 0, parent.width, divider.intrinsicHeight)
            divider.draw(c)
        }
    }
}
