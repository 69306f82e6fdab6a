/*
 * Binds a horizontal grid RecyclerView to a HorizontalEndlessViewModel so a unit can page content
 * in both directions and switch tabs. The view model feeds rows into a SpacedListAdapter through
 * LiveData, and a PagingScrollListener turns scrolling into loadNext or loadPrev calls. The
 * HorizontalEndlessInfo given to setData is shared by the helper and the view model. It holds tab
 * selection, paging targets and the saved scroll state that the holder's attach and detach
 * callbacks restore and store. List emissions are ignored until setData has run, so setData must
 * be called before pages can show.
 */
package com.minolio.feature.abcmm.presentation.unit.horizontalendless

import android.view.View
import androidx.annotation.Px
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.abcmm.infrastructure.horizontalendless.ContentLoader
import com.minolio.feature.abcmm.infrastructure.horizontalendless.HorizontalEndlessViewModel
import kotlin.math.max
import unnamed.BaseUnitViewHolder
import unnamed.GridSpacingItemDecoration4
import unnamed.GridSpanItem
import unnamed.HorizontalEndlessInfo
import unnamed.PagingScrollListener
import unnamed.ScreenContext
import unnamed.SpacedListAdapter
import unnamed.StickyHeaderScrollListener
import unnamed.TaskCanceller
import unnamed.enableImagePrefetch
import unnamed.removeAllItemDecorations

/**
 * Works for one view holder that is both a BaseUnitViewHolder and an EndlessDataListener; its
 * property supplies the screen bridge and the video listener.
 */
class HorizontalEndlessHelper<T>(
    private val holder: T,
    endlessRecyclerView: RecyclerView,
    private val spanCount: Int,
    repository: TaskCanceller,
    apiWorker: ContentLoader
) where T : BaseUnitViewHolder, T : StickyHeaderScrollListener.EndlessDataListener {
    private val recyclerView = endlessRecyclerView
    private val bridgeCallback: ScreenContext = holder.property.bridgeCallback
    /**
     * The view model is kept in the screen's ViewModelStore under a key unique to this helper, so
     * every helper on one screen gets its own HorizontalEndlessViewModel; the factory runs only
     * when that store holds none for the key yet.
     */
    private val viewModel: HorizontalEndlessViewModel by lazy {
        ViewModelProvider(bridgeCallback.screen, createFactory(repository, apiWorker, this)).get(
            "${HorizontalEndlessViewModel::class.java.name}:${System.identityHashCode(this)}",
            HorizontalEndlessViewModel::class.java
        )
    }
    private val adapter = SpacedListAdapter(
        holder,
        bridgeCallback,
        holder.property.videoListener
    )

    /**
     * Stays null until setData; while null, list emissions are dropped and the tab methods return
     * their fallback values.
     */
    var endlessInfo: HorizontalEndlessInfo? = null
    /**
     * Forwards paging triggers from scrolling to the view model; its per-direction state is set or
     * reset after each list commit below.
     */
    private val endlessListener: PagingScrollListener =
        object : PagingScrollListener() {
            override fun onLoadNext() {
                viewModel.loadNext()
            }

            override fun onLoadPrev() {
                viewModel.loadPrev()
            }
        }

    init {
        // With no item animator, each submitted page or tab switch is applied at once instead of
        // animating changes.
        endlessRecyclerView.itemAnimator = null
        endlessRecyclerView.layoutManager = object :
            GridLayoutManager(endlessRecyclerView.context, spanCount, RecyclerView.HORIZONTAL, false) {
            override fun onMeasure(
                recycler: RecyclerView.Recycler,
                state: RecyclerView.State,
                widthSpec: Int,
                heightSpec: Int
            ) {
                // Raises the minimum height to the current height before every measure, so the
                // height only ever grows. For example, once laid out at 300px, a later page that
                // would measure 200px is still measured at 300px.
                recyclerView.minimumHeight = max(
                    recyclerView.height,
                    recyclerView.minimumHeight
                )
                super.onMeasure(recycler, state, widthSpec, heightSpec)
            }

        }.also {
            it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Falls back to SupportGridSpan when the attached adapter is not a
                    // SpacedListAdapter.
                    val spanItem: GridSpanItem = (recyclerView.adapter as? SpacedListAdapter)
                        ?.getSpanItem(position)
                        ?: GridSpanItem.SupportGridSpan()

                    val spanSize = spanItem.spanSize
                    // GridLayoutManager rejects items wider than the span count, so oversized
                    // spans are clamped; with spanCount 2, a span of 3 becomes 2.
                    return if (spanSize > it.spanCount) {
                        it.spanCount
                    } else {
                        spanSize
                    }
                }
            }
        }
        endlessRecyclerView.adapter = adapter
        endlessRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Paging is only driven while the helper's list is attached, so scroll events
                // after detach cannot start loads.
                if (this@HorizontalEndlessHelper.recyclerView.isAttachedToWindow) {
                    endlessListener.onScrolled(recyclerView, dx, dy)
                }
            }
        })
        endlessRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                holder.property.videoListener.onScrolled()
            }
        })
        endlessRecyclerView.enableImagePrefetch(bridgeCallback.screen.viewLifecycleOwner)
        viewModel.isLoading.observe(
            bridgeCallback.screen.viewLifecycleOwner
        ) { isLoading ->
            updateLoading(isLoading)
        }
        viewModel.listAndHasNext.observe(
            bridgeCallback.screen.viewLifecycleOwner
        ) { listAndHasNext ->
            val info = endlessInfo ?: return@observe
            bridgeCallback.screen.runWithLock {
                // Work in this callback runs once the new list is committed, so decorations and
                // paging flags reflect the new items.
                adapter.submitList(listAndHasNext.first) {
                    recyclerView.invalidateItemDecorations()

                    // The hasNext flag is nullable; null leaves the paging listener as it was,
                    // true updates each direction from the info's targets, and false stops paging
                    // both ways.
                    when (listAndHasNext.second) {
                        true -> {
                            if (info.nextHasTarget) {
                                endlessListener.setDataChanged(recyclerView, true)
                            } else {
                                endlessListener.resetNext()
                            }
                            if (info.prevHasTarget) {
                                endlessListener.setDataChanged(recyclerView, false)
                            } else {
                                endlessListener.resetPrev()
                            }
                        }

                        false -> {
                            endlessListener.resetAll()
                        }

                        else -> {
                            // skip
                        }
                    }
                }
            }
        }
        holder.itemView.addOnAttachStateChangeListener(object :
            View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Starts a load only for an empty list, so a holder re-attached with rows already
                // present keeps them.
                if (adapter.itemCount == 0) {
                    viewModel.loadInit()
                }
                // Restore the saved scroll position, otherwise start from the beginning
                endlessInfo?.scrollState?.let {
                    recyclerView.layoutManager?.onRestoreInstanceState(it)
                } ?: run {
                    recyclerView.scrollToPosition(0)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                // Pending requests are cancelled first, then the info is told about the detach,
                // and then the scroll position is stored for the next attach.
                viewModel.cancelNetwork()
                endlessInfo?.onViewDetachedFromWindow()
                endlessInfo?.scrollState = recyclerView.layoutManager?.onSaveInstanceState()
            }
        })
    }

    /**
     * Returns the two tab positions that onSelectTab reports and redraws them. It returns -1
     * paired with the requested position when there is no info or no selected tab.
     */
    fun onClickTab(selectedPosition: Int, tabRecyclerView: RecyclerView): Pair<Int, Int> {
        // Stops any fling so stale scrolling does not trigger paging for the previous tab.
        recyclerView.stopScroll()
        val info = endlessInfo ?: return -1 to selectedPosition
        return info
            .onSelectTab(selectedPosition)
            .let { tabPair ->
                val selectedTab =
                    info.getSelectedTab() ?: return -1 to selectedPosition
                info.resetTargets(selectedTab)
                viewModel.onClickTab(selectedTab)
                tabRecyclerView.adapter?.let {
                    it.notifyItemChanged(tabPair.first)
                    it.notifyItemChanged(tabPair.second)
                }
                // Posting delays the smooth scroll until after the pending item updates are
                // handled.
                tabRecyclerView.post {
                    tabRecyclerView.smoothScrollToPosition(selectedPosition)
                }
                tabPair
            }
    }

    /**
     * Syncs the tab strip with the section key the list has reached. A key not found in tabList
     * selects tab 0. With tab keys 10, 20, 30 and newKey 20, index 1 is selected unless it is
     * already selected, in which case null is returned and nothing is redrawn.
     */
    fun onEndlessDataChanged(newKey: Int, tabRecyclerView: RecyclerView): Pair<Int, Int>? {
        val info = endlessInfo ?: return null
        val lastSelectedPos: Int = info.getSelectedTabPosition()
        val targetIndex = info.tabList.indexOfFirst { i ->
            i.sectionKey == newKey
        }
        val selectIndex = when (targetIndex) {
            -1 -> {
                0
            }

            else -> {
                targetIndex
            }
        }
        return if (selectIndex > -1 &&
            lastSelectedPos != selectIndex
        ) {
            info
                .onSelectTab(selectIndex)
                .let { tabPair ->
                    tabRecyclerView.adapter?.let { adapter ->
                        adapter.notifyItemChanged(tabPair.first)
                        adapter.notifyItemChanged(tabPair.second)
                    }
                    tabRecyclerView.post {
                        tabRecyclerView.smoothScrollToPosition(selectIndex)
                    }
                    tabPair
                }
        } else {
            null
        }
    }

    /**
     * Returns the helper so setup calls can be chained.
     */
    fun setCustomProperty(customProperty: BaseUnitViewHolder.CustomProperty): HorizontalEndlessHelper<T> {
        adapter.setCustomProperty(customProperty)
        return this
    }

    /**
     * Both holders must share one info instance; loadInit starts loading at once, even if the view
     * is not yet attached.
     */
    fun setData(endlessInfo: HorizontalEndlessInfo) {
        this.endlessInfo = endlessInfo
        viewModel.endlessInfo = endlessInfo
        viewModel.loadInit()
    }

    /**
     * Edge space is passed to the adapter, while the spacing between items comes from a single
     * decoration that replaces every earlier one.
     */
    fun setGap(
        @Px edgePx: Int,
        @Px hSpacingPx: Int,
        @Px vSpacingPx: Int
    ): HorizontalEndlessHelper<T> {
        adapter.setEdgeSpace(edgePx)
        recyclerView.removeAllItemDecorations()
        recyclerView.addItemDecoration(
            GridSpacingItemDecoration4(hSpacingPx, vSpacingPx)
        )
        return this
    }

    private fun updateLoading(isLoading: Boolean) {
        if (isLoading) {
            // The loading view may be absent, in which case loading state is not shown.
            bridgeCallback.screen.loadingView?.showLoading()
        } else {
            bridgeCallback.screen.loadingView?.abort()
        }
    }

    /**
     * Ignores modelClass and always builds a HorizontalEndlessViewModel, so it is only valid for
     * the request made in the viewModel delegate. The helper is held only to read its bridge
     * callback.
     */
    private class ViewModelFactory(
        private val repository: TaskCanceller,
        private val apiWorker: ContentLoader,
        private val helper: HorizontalEndlessHelper<*>
    ) : ViewModelProvider.Factory {
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
            @Suppress("UNCHECKED_CAST")
            return HorizontalEndlessViewModel(repository, apiWorker, helper.bridgeCallback) as VM
        }
    }

    companion object {
        /**
         * Creates the factory for the viewModel delegate; the factory is used only when the store
         * has no model for this helper's key.
         */
        private fun createFactory(
            repository: TaskCanceller,
            apiWorker: ContentLoader,
            helper: HorizontalEndlessHelper<*>
        ): ViewModelProvider.Factory {
            return ViewModelFactory(repository, apiWorker, helper)
        }
    }
}
