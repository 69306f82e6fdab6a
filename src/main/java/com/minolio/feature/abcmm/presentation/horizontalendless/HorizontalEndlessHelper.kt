/*
 * Connects a horizontal, multi-span grid RecyclerView to a paginating view model. The helper
 * installs the layout manager, adapter and scroll listeners, and loads data when setData is called
 * or when the holder's view attaches while the adapter is empty. Items flow from the view model's
 * listAndHasNext into the adapter, and the pair's Boolean decides whether pagination is re-armed
 * per direction or reset. endlessInfo is the shared state: list updates are dropped until setData
 * stores it, detaching saves the scroll state into it, and tab handlers select tabs through it
 * before notifying and scrolling the tab list.
 */
package com.minolio.feature.abcmm.presentation.horizontalendless

import android.view.View
import androidx.annotation.Px
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvetix.recycler.helper.GlobalEndlessHelper
import com.minolio.feature.abcmm.infrastructure.horizontalendless.HorizontalEndlessApi
import com.minolio.feature.abcmm.infrastructure.horizontalendless.HorizontalEndlessViewModel
import kotlin.math.max
import unnamed.EndlessInfo
import unnamed.EndlessPaginationCallback
import unnamed.EndlessRepository
import unnamed.HorizontalEndlessAdapter
import unnamed.RecyclerUtils
import unnamed.SpacingItemDecoration
import unnamed.GridSpanItem
import unnamed.TemplateProperty

/**
 * T must supply a template property, which gives bridgeCallback and videoListener, and an
 * itemView, whose attach and detach events drive loading and scroll saving.
 */
class HorizontalEndlessHelper<T>(
    private val holder: T,
    private val recyclerView: RecyclerView,
    private val spanCount: Int,
    repository: EndlessRepository,
    apiWorker: HorizontalEndlessApi
) where T : TemplateProperty, T : GlobalEndlessHelper.EndlessHolder {
    /**
     * This stays null until setData runs, and tab handlers return early while it is null.
     */
    private var endlessInfo: EndlessInfo? = null
    val bridgeCallback = holder.property.bridgeCallback
    /**
     * Each helper gets its own HorizontalEndlessViewModel in the screen's store, under a key
     * unique to the helper.
     */
    private val viewModel by lazy {
        // Passing this into the factory works during init because bridgeCallback is declared above
        // and is already set when viewModel is first read.
        ViewModelProvider(bridgeCallback.screen, HorizontalEndlessViewModelFactory(repository, apiWorker, this))
            .get(java.util.UUID.randomUUID().toString(), HorizontalEndlessViewModel::class.java)
    }
    private val adapter = HorizontalEndlessAdapter(
        holder, bridgeCallback, holder.property.videoListener
    )
    private val paginationListener = PaginationListener()

    init {
        // With no item animator, each submitted list appears without animations.
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = object : GridLayoutManager(
            recyclerView.context,
            spanCount,
            RecyclerView.HORIZONTAL,
            false
        ) {
            // For example, if the list was measured at 300px and later gets shorter items,
            // minimumHeight stays at 300 before the normal measure runs.
            override fun onMeasure(
                recycler: RecyclerView.Recycler,
                state: RecyclerView.State,
                widthSpec: Int,
                heightSpec: Int
            ) {
                // Never let the list shrink below the height it already has
                recyclerView.minimumHeight = max(recyclerView.height, recyclerView.minimumHeight)
                super.onMeasure(recycler, state, widthSpec, heightSpec)
            }
        }.apply {
            this.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // A non-HorizontalEndlessAdapter adapter or a null span item falls back to the
                    // default grid span.
                    return ((recyclerView.adapter as? HorizontalEndlessAdapter)
                        ?.getSpanItem(position)
                        ?: GridSpanItem.DefaultGridSpan())
                        .spanSize
                }
            }
        }
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scrolls while the list is detached are ignored, so they never call loadNext or
                // loadPrev.
                if (this@HorizontalEndlessHelper.recyclerView.isAttachedToWindow) {
                    paginationListener.onScrolled(recyclerView, dx, dy)
                }
            }
        })

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Video playback gets every scroll event, whether or not the list is attached.
                holder.property.videoListener.onScrolled()
            }
        })

        RecyclerUtils.enableImagePrefetch(recyclerView, bridgeCallback.viewLifecycleOwner)

        viewModel.isLoading.observe(bridgeCallback.screen.viewLifecycleOwner) {
            if (it) bridgeCallback.screen.loadingView?.showLoading()
            else bridgeCallback.screen.loadingView?.abort()
        }
        viewModel.listAndHasNext.observe(bridgeCallback.screen.viewLifecycleOwner) {
            // A list that arrives before setData has stored endlessInfo is discarded.
            val info = endlessInfo ?: return@observe
            bridgeCallback.screen.runWithLock {
                // Pagination state changes only in the commit callback, after the new list has
                // been applied.
                adapter.submitList(it.first) {
                    // Spacing offsets are recomputed because item positions may have shifted.
                    recyclerView.invalidateItemDecorations()
                    when (it.second) {
                        true -> {
                            // If more data exists, each direction is re-armed only when
                            // endlessInfo has a target that way and is reset otherwise; a false
                            // flag resets both directions.
                            if (info.nextHasTarget) paginationListener.setDataChanged(recyclerView, true)
                            else paginationListener.resetNext()
                            if (info.prevHasTarget) paginationListener.setDataChanged(recyclerView, false)
                            else paginationListener.resetPrev()
                        }

                        false -> paginationListener.resetAll()
                    }
                }
            }
        }

        holder.itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // A list that already has items keeps them on reattach instead of reloading.
                if (0 == adapter.itemCount) {
                    viewModel.loadInit()
                }

                when {
                    // A scroll state saved at the last detach is restored; otherwise the list
                    // starts at position 0.
                    endlessInfo?.scrollState != null && recyclerView.layoutManager != null -> {
                        recyclerView.layoutManager?.onRestoreInstanceState(endlessInfo?.scrollState)
                    }

                    else -> recyclerView.scrollToPosition(0)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                // Requests are cancelled before the scroll state is saved, so no load runs while
                // the view is off screen.
                viewModel.cancelNetwork()
                endlessInfo?.onViewDetachedFromWindow()
                endlessInfo?.scrollState = recyclerView.layoutManager?.onSaveInstanceState()
            }
        })
    }

    /**
     * All existing decorations are removed before one spacing decoration is added, so repeated
     * calls never stack gaps; this returns itself for chaining.
     */
    fun setGap(@Px edgePx: Int, @Px hSpacingPx: Int, @Px vSpacingPx: Int): HorizontalEndlessHelper<T> {
        adapter.setEdgeSpace(edgePx)
        RecyclerUtils.removeAllItemDecorations(recyclerView)
        recyclerView.addItemDecoration(
            SpacingItemDecoration(hSpacingPx, vSpacingPx)
        )
        return this
    }

    fun setData(endlessInfo: EndlessInfo) {
        // endlessInfo is stored before loadInit so the list observer accepts the result.
        this.endlessInfo = endlessInfo
        viewModel.setEndlessInfo(endlessInfo)
        viewModel.loadInit()
    }

    /**
     * This is an inner class so the callbacks can reach the helper's viewModel.
     */
    inner class PaginationListener : EndlessPaginationCallback() {
        override fun onLoadNext() {
            viewModel.loadNext()
        }

        override fun onLoadPrev() {
            viewModel.loadPrev()
        }
    }

    /**
     * For example, with tab keys [10, 20, 30], tab 0 selected and newKey 30, the destination is 2
     * and the changed positions are returned. An unknown key maps to tab 0, and null is returned
     * when there is no info or the tab is already selected.
     */
    fun onEndlessDataChanged(newKey: Int, tabRecyclerView: RecyclerView): Pair<Int, Int>? {
        val info = endlessInfo ?: return null
        val selectedTabPosition = info.selectedTabPosition
        val index = info.tabList.indexOfFirst { it.sectionKey == newKey }
        val destination = if (index == -1) 0 else index
        if (destination > -1 && selectedTabPosition != destination) {
            val target = info.onSelectTab(destination)
            tabRecyclerView.adapter?.let {
                it.notifyItemChanged(target.first)
                it.notifyItemChanged(target.second)
            }
            // The scroll is posted so it starts after the current work rather than inside this
            // call.
            tabRecyclerView.post({ tabRecyclerView.smoothScrollToPosition(destination) })
            return target
        } else return null
    }

    /**
     * A missing info or selected tab gives (-1, selectedPosition). Otherwise the tab's targets are
     * reset before the view model loads that tab's data.
     */
    fun onClickTab(selectedPosition: Int, tabRecyclerView: RecyclerView): Pair<Int, Int> {
        recyclerView.stopScroll()
        val info = endlessInfo ?: return Pair(-1, selectedPosition)
        val changedPositions = info.onSelectTab(selectedPosition)
        val selectTabData = info.selectedTab ?: return Pair(-1, selectedPosition)
        info.resetTargets(selectTabData)
        viewModel.onClickTab(selectTabData)
        tabRecyclerView.adapter?.let {
            it.notifyItemChanged(changedPositions.first)
            it.notifyItemChanged(changedPositions.second)
        }
        tabRecyclerView.post({ tabRecyclerView.smoothScrollToPosition(selectedPosition) })
        return changedPositions
    }

    /**
     * The property is handed to the adapter, and this returns itself for chaining.
     */
    fun setCustomProperty(customProperty: TemplateProperty.CustomProperty): HorizontalEndlessHelper<T> {
        adapter.setCustomProperty(customProperty)
        return this
    }

    private class HorizontalEndlessViewModelFactory(
        private val repository: EndlessRepository,
        private val apiWorker: HorizontalEndlessApi,
        private val helper: HorizontalEndlessHelper<*>
    ) : ViewModelProvider.Factory {
        /**
         * The factory ignores modelClass and always builds a HorizontalEndlessViewModel, which
         * matches the only class requested above.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            HorizontalEndlessViewModel(repository, apiWorker, helper.bridgeCallback) as T
    }
}
