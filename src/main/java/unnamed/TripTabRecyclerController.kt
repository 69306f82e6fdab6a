/*
 * Shows the filter history from FilterStateBridge as a horizontal tab list with a top divider, and
 * keeps it in step with state changes. Construction registers statusCallback, and a lifecycle
 * observer removes it on destroy. initView attaches the view and runs the first refresh. Each
 * refresh submits mapped items to FilterTabAdapter, then sets visibility, the animator and the
 * scroll.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ShapeDrawable
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.filter.detail.presentation.unit.tab.TabUnitController

internal class TripTabRecyclerController(
    bridgeCallback: ScreenContext,
    private val status: FilterStateBridge,
    tabLayoutController: TabUnitController,
    private val logProvider: ReactingBridgeHandler
) {
    /**
     * Change animations are off so rebinding an existing tab does not cross-fade. This same
     * instance is restored after the first-show pass.
     */
    private val itemAnimator = DefaultItemAnimator().apply {
        supportsChangeAnimations = false
    }
    private var recyclerView: RecyclerView? = null

    private val adapter = FilterTabAdapter(status, tabLayoutController, bridgeCallback)

    private val statusCallback: FilterStateBridge.ChangeCallback = object : FilterStateBridge.ChangeCallback {
        override fun onChanged() {
            refreshHistory()
        }
    }

    init {
        status.addCallback(statusCallback)
        bridgeCallback.screen.lifecycle.addObserver(object : LifecycleObserverAdapter() {
            override fun onDestroy(source: LifecycleOwner) {
                source.lifecycle.removeObserver(this)
                status.removeCallback(statusCallback)
            }
        })
    }

    private fun refreshHistory() {
        val historyList = status.getHistoryList().mapTo(ArrayList<FilterDetailHistoryItemUiData>()) {
            getFilterDetailHistoryItemUiData(it).apply {
                // logData stays null when getReactBuilder returns null for the item's text detail.
                logData = logProvider.getReactBuilder(it.getDtlInfo("text"))?.get()
            }
        }
        // Until initView sets recyclerView, the mapped list is built but discarded, so state
        // changes before that show nothing.
        recyclerView?.let { view ->
            val shouldAutoScroll = adapter.itemCount <= historyList.size
            adapter.submitList(historyList) {
                updateListVisibility(view, historyList, shouldAutoScroll)
            }
        }
    }

    fun initView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView

        val paddingStart = MathUtils3.roundToInt(UiFormatUtils.toPx(16))
        val paddingEnd = MathUtils3.roundToInt(UiFormatUtils.toPx(10))
        recyclerView.setPadding(paddingStart, recyclerView.paddingTop, paddingEnd, recyclerView.paddingBottom)
        // With clipToPadding off, the 16 and 10 toPx insets stay scrollable space and do not clip
        // the tabs.
        recyclerView.clipToPadding = false
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.itemAnimator = itemAnimator
        recyclerView.addItemDecoration(TabDividerDecoration(recyclerView.context))
        recyclerView.adapter = adapter
        refreshHistory()
    }

    fun onRefresh() {
        refreshHistory()
    }

    private fun updateListVisibility(
        recyclerView: RecyclerView,
        newList: ArrayList<FilterDetailHistoryItemUiData>,
        shouldAutoScroll: Boolean
    ) {
        val isVisibleBefore = recyclerView.isVisible
        recyclerView.isVisible = newList.isNotEmpty()

        // 처음 나타날 때는 아이템 애니메이션 없이 표시
        if (!isVisibleBefore && recyclerView.isVisible) {
            recyclerView.itemAnimator = null
        } else if (recyclerView.itemAnimator == null) {
            recyclerView.itemAnimator = itemAnimator
        }

        recyclerView.post { scrollToLastItem(shouldAutoScroll) }
    }

    private fun scrollToLastItem(shouldAutoScroll: Boolean) {
        if (shouldAutoScroll) {
            // The count is read from the adapter when this runs, after the submitted list is
            // committed. The guard skips an empty adapter.
            val lastIndex = adapter.itemCount - 1
            if (lastIndex > -1) {
                recyclerView?.post {
                    smoothScrollToIndex(lastIndex)
                }
            }
        }
    }

    private fun smoothScrollToIndex(index: Int) {
        recyclerView?.smoothScrollToPosition(index)
    }

    private class TabDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private val divider = ShapeDrawable()

        init {
            divider.paint.color = ContextCompat.getColor(context, R.color.gray200)
            divider.intrinsicHeight = MathUtils3.roundToInt(UiFormatUtils.toPx(1))
        }

        /**
         * The divider is drawn over the children along the top edge, across the full width, with
         * the rounded toPx(1) height.
         */
        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            divider.setBounds(0, 0, parent.width, divider.intrinsicHeight)
            divider.draw(c)
        }
    }
}
