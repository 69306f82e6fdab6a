/*
 * Shows the filter history as a horizontal RecyclerView list that follows the shared filter
 * status. A status callback registered in init rebuilds the list on every change and is removed on
 * the screen's onDestroy. A rebuild maps each history node to a UI item carrying its log data and
 * submits the list to the adapter. Once the diff is applied, it hides the list when empty, toggles
 * item animations, and scrolls to the last item unless the list shrank. initView must attach the
 * RecyclerView first; until then a rebuild creates the items but submits nothing.
 */
package com.minolio.feature.filter.detail.abcmm.presentation.unit.history

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ShapeDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter
import com.minolio.feature.filter.detail.abcmm.presentation.unit.tab.FilterDetailTabLayoutController
import kotlin.math.roundToInt
import kr.co.minolio.R
import unnamed.BridgeCallback
import unnamed.FilterDetailHistoryAdapter
import unnamed.FilterDetailHistoryItemUiData
import unnamed.ReactingBridgeHandler as FilterDetailLogProvider
import unnamed.FilterStateBridge as FilterDetailStatus
import unnamed.FilterLogUtils
import unnamed.getFilterDetailHistoryItemUiData
import unnamed.toPx

class FilterDetailHistoryController(
    bridgeCallback: BridgeCallback,
    private val status: FilterDetailStatus,
    tabLayoutController: FilterDetailTabLayoutController,
    private val logProvider: FilterDetailLogProvider
) {
    private val statusCallback = object : FilterDetailStatus.ChangeCallback {
        override fun onChanged() {
            rebuildHistoryItems()
        }
    }

    init {
        status.addCallback(statusCallback)
        bridgeCallback.getScreen().lifecycle.addObserver(object : LifecycleEventObserverAdapter() {
            override fun onDestroy(source: LifecycleOwner) {
                source.lifecycle.removeObserver(this)
                status.removeCallback(statusCallback)
            }
        })
    }

    private var recyclerView: RecyclerView? = null

    /**
     * Change animations are off, so updated items are not cross-faded. This one instance is
     * reattached whenever animations are switched back on.
     */
    private val itemAnimator = DefaultItemAnimator().apply {
        this.supportsChangeAnimations = false
    }

    /**
     * Created when the controller is constructed, before initView, and shared across all rebuilds.
     */
    private val adapter = FilterDetailHistoryAdapter(status, tabLayoutController, bridgeCallback)

    fun rebuildHistoryItems() {
        val historyList = status.getHistoryList()
        val historyItems = buildList<FilterDetailHistoryItemUiData> {
            historyList.forEach { node ->
                (node.getFilterDetailHistoryItemUiData()).apply {
                    // Each item gets its own log data, built from the node by the provider; it is
                    // null when the provider returns null.
                    setLogData(logProvider.getReactBuilder(FilterLogUtils.getDtlInfo(node, "text"))?.get())
                    add(this)
                }
            }
        }

        recyclerView?.let { rcv ->
            val needScrollLastItem = (adapter.itemCount <= historyItems.size)
            // The commit callback runs after the adapter has applied the new list, so itemCount
            // and the visibility check see the new items.
            adapter.submitList(historyItems) {
                updateVisibilityAndAnimator(rcv, historyItems, needScrollLastItem)
            }
        }
    }

    // Skips item animations when the list has just become visible
    private fun updateVisibilityAndAnimator(
        rcv: RecyclerView,
        historyItems: List<FilterDetailHistoryItemUiData>,
        needScrollLastItem: Boolean
    ) {
        val prevVisibility = rcv.visibility
        rcv.visibility = if (historyItems.isEmpty()) View.GONE else View.VISIBLE

        // Visible→visible, and any change to GONE, keep or restore the shared animator.
        // GONE→VISIBLE removes it.
        if (prevVisibility == View.VISIBLE || rcv.visibility == View.GONE) {
            if (rcv.itemAnimator === null) {
                rcv.itemAnimator = itemAnimator
            }
        } else {
            rcv.itemAnimator = null
        }

        // Posted so the scroll runs after the layout that follows the list update.
        rcv.post { scrollToLastItemIfNeeded(needScrollLastItem) }
    }

    private fun scrollToLastItemIfNeeded(needScrollLastItem: Boolean) {
        if (needScrollLastItem) {
            // For an empty list this is -1, which equals NO_POSITION, so takeIf drops it and no
            // scroll happens.
            adapter.itemCount - 1
        } else {
            null
        }?.takeIf { it > RecyclerView.NO_POSITION }?.let { lastIdx ->
            recyclerView?.post { scrollToPosition(lastIdx) }
        }
    }

    private fun scrollToPosition(index: Int) {
        // Does nothing if initView has not attached a RecyclerView.
        recyclerView?.smoothScrollToPosition(index)
    }

    fun initView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView

        val paddingStart = 16.toPx().roundToInt()
        val paddingEnd = 10.toPx().roundToInt()
        recyclerView.setPadding(paddingStart, recyclerView.paddingTop, paddingEnd, recyclerView.paddingBottom)
        // Start and end padding, with clipping off, let items scroll through the padding area
        // instead of being cut at its edge.
        recyclerView.clipToPadding = false

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.itemAnimator = itemAnimator
        recyclerView.addItemDecoration(DividerDecoration(recyclerView.context))
        recyclerView.adapter = adapter

        // Fills the list right away, because the status may already hold history when the view is
        // attached.
        rebuildHistoryItems()
    }

    fun onRefresh() {
        // Takes the same rebuild path as a status change, for callers outside the status callback.
        rebuildHistoryItems()
    }

    /**
     * Draws a single line across the full width at the top of the RecyclerView, over the items,
     * once per draw rather than once per item.
     */
    class DividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private val divider = ShapeDrawable().apply {
            paint.color = ContextCompat.getColor(context, R.color.gray200)
            // Line thickness is 1 converted by toPx and rounded; it is used as the bottom bound in
            // setBounds.
            intrinsicHeight = 1.toPx().roundToInt()
        }

        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            divider.setBounds(
                0,
                0,
                parent.width,
                divider.intrinsicHeight
            )
            divider.draw(c)
        }
    }
}
