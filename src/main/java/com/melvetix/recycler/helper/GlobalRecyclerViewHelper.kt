/*
 * Turns a RecyclerView into a grid feed. It sets up a 2- or 4-column layout manager whose per-item
 * spans come from the adapter, and a footer adapter whose created view holders go through a shared
 * pool-state holder. It also applies the default decoration, per-type recycle pool caps, and
 * listeners that forward scroll and layout events to the video listener. The view is held only
 * weakly, so the public methods do nothing once it has been collected. Auto-load and
 * pull-to-refresh are opt-in calls made after construction. release() detaches the holder
 * callbacks and releases the pool state.
 */
package com.melvetix.recycler.helper

import android.content.Context
import android.view.ViewGroup

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tool.pulltorefresh.PullToRefreshView
import com.tool.pulltorefresh.PullToRefreshView.PullToRefreshListener

import java.lang.ref.WeakReference

import kotlin.math.min

import unnamed.BaseRecyclerAdapter
import unnamed.BaseUnitViewHolder
import unnamed.FooterListAdapter
import unnamed.FooterViewHolder2
import unnamed.GridSpanHelper
import unnamed.GridSpanItem
import unnamed.HolderInfo
import unnamed.LoadMoreScrollListener
import unnamed.defaultDecorationSetting
import unnamed.defaultViewHolderCreated
import unnamed.RecycledViewPoolHolder
import unnamed.ScreenContext
import unnamed.VideoEventListener
import unnamed.ViewIds
import unnamed.enableImagePrefetch
import unnamed.enforceSingleScrollDirection
import unnamed.setUpOverScroll

class GlobalRecyclerViewHelper(
    recyclerView: RecyclerView,
    private val bridgeCallback: ScreenContext,
    private val videoEventListener: VideoEventListener,
    private val isSupportUniversal: Boolean = true,
) {
    /**
     * A weak reference keeps the helper from holding the view alive. getRecyclerView and
     * getAdapter return null once the view has been collected.
     */
    private val recyclerViewRef = WeakReference(recyclerView)
    private val holderState = RecycledViewPoolHolder()

    fun getAdapter(): FooterListAdapter? = recyclerViewRef.get()?.adapter as? FooterListAdapter

    fun getRecyclerView(): RecyclerView? = recyclerViewRef.get()

    init {
        setupRecyclerView(recyclerView)
    }

    private fun applyDefaultDecoration(recyclerView: RecyclerView) {
        defaultDecorationSetting(bridgeCallback, recyclerView)
    }

    private fun createLayoutManager(context: Context): GridLayoutManager {
        return object : GridLayoutManager(
            /*context =*/ context,
            /*spanCount =*/ if (isSupportUniversal && GridSpanHelper.isUniversal()) 4 else 2
        ) {
            override fun supportsPredictiveItemAnimations(): Boolean = false
        }
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        val context = recyclerView.context
        val layoutManager = createLayoutManager(context)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Without an adapter or a span item for the position, the default SupportGridSpan
                // size is used.
                val spanItem = getAdapter()?.getSpanItem(position) ?: return GridSpanItem.SupportGridSpan().spanSize

                // An item built for the other universal mode is converted with this helper's flag,
                // so its span matches the chosen column count.
                val updatedSpanItem =
                    if (isSupportUniversal == spanItem.isUniversal) {
                        spanItem
                    } else {
                        GridSpanHelper.updateSpanItem(
                            spanItem /*item =*/,
                            isSupportUniversal /*isSupportUniversal =*/
                        )
                    }
                // The span is clamped to the column count so the layout manager never gets a span
                // wider than a row. For example, a span-4 item in a 2-column grid takes 2.
                return min(layoutManager.spanCount, updatedSpanItem.spanSize)
            }
        }

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = FooterListAdapter(
            bridgeCallback /*bridgeCallback =*/,
            videoEventListener /*videoEventListener =*/
        ).apply {
            setFooterInfo(
                HolderInfo(FooterViewHolder2::class.java)
            )
            // Every view holder the adapter creates is handed to defaultViewHolderCreated together
            // with holderState. release() removes this callback again.
            addViewHolderCallback(callback =
            object : BaseRecyclerAdapter.ViewHolderCallback() {
                override fun onViewHolderCreated(holder: BaseUnitViewHolder, viewType: Int) {
                    defaultViewHolderCreated(
                        puViewPoolManager = holderState,
                        holder = holder,
                    )
                }
            })
        }
        // These steps run after the layout manager and adapter are attached, so the decoration and
        // listeners see the final setup.
        configureRecyclerView(recyclerView)
        applyDefaultDecoration(recyclerView)
        setupRecycledViewPool(recyclerView = recyclerView)
        setupListeners(recyclerView = recyclerView)
    }

    private fun setupListeners(recyclerView: RecyclerView) {
        // VideoListener
        videoEventListener.setAnchorView(recyclerView)
        // Any layout change is reported as a scroll, so the video listener re-checks visibility
        // after relayout even when nothing scrolled.
        recyclerView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            videoEventListener.onScrolled()
        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                videoEventListener.onScrollStateChanged(newState)
            }
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                videoEventListener.onScrolled()
            }
        })
    }

    private fun setupRecycledViewPool(recyclerView: RecyclerView) {
        // 뷰 타입별 재활용 풀 크기 지정
        with(recyclerView.recycledViewPool) {
            // Caps are set only for view types 0, 1 and 10. Every other view type keeps the pool's
            // default cap.
            setMaxRecycledViews(0, 12)
            setMaxRecycledViews(1, 16)
            setMaxRecycledViews(10, 16)
        }
    }

    private fun configureRecyclerView(recyclerView: RecyclerView) {
        with(recyclerView) {
            clipToPadding = false
            clipChildren = false
        }
        // Removing the item animator disables add, remove and change animations.
        recyclerView.itemAnimator = null
        recyclerView.enforceSingleScrollDirection()
        recyclerView.enableImagePrefetch(viewLifecycleOwner = bridgeCallback.screen.viewLifecycleOwner)
    }

    /**
     * Scroll, layout and auto-load listeners stay attached. Only the holder callbacks and the pool
     * state are released.
     */
    fun release() {
        getAdapter()?.removeAllViewHolderCallbacks()
        holderState.release()
    }

    /**
     * Does nothing if the view is already gone. The observer is bound to the screen's view
     * lifecycle owner. A true value calls setDataChanged and a false value calls reset, so the
     * listener can trigger onLoadMore again.
     */
    fun setSupportAutoLoad(dataListLiveData: LiveData<Boolean>, onLoadMore: () -> Unit) {
        recyclerViewRef.get()?.let { recyclerView ->
            val loadMoreListener = object : LoadMoreScrollListener() {
                override fun onLoadMore() {
                    onLoadMore.invoke()
                }
            }
            dataListLiveData.observe(bridgeCallback.screen.viewLifecycleOwner) { isDataChanged ->
                recyclerViewRef.get()?.let { view ->
                    if (isDataChanged) {
                        loadMoreListener.setDataChanged(view)
                    } else {
                        loadMoreListener.reset()
                    }
                }
            }
            recyclerView.addOnScrollListener(loadMoreListener)
        }
    }

    companion object {
        /**
         * overScroll 시 전달된 속도로 RecyclerView 의 fling 처리
         */
        private fun RecyclerView.flingOverScroll(flingVelocity: Float) {
            // Horizontal velocity is passed as 0 and the vertical velocity is truncated to an Int.
            // Nothing happens when no fling listener is set.
            onFlingListener?.onFling(0, flingVelocity.toInt())
        }

        private fun setupPullToRefresh(recyclerView: RecyclerView, listener: PullToRefreshListener) {
            // If the RecyclerView has no parent, or the parent is not a ViewGroup, the method
            // returns and no pull-to-refresh view is added.
            val parentView = recyclerView.parent?.let { grandParent ->
                if (grandParent is ViewGroup) grandParent else null
            } ?: return

            val pullToRefreshView = PullToRefreshView(recyclerView.context).apply {
                id = ViewIds.fragmentRefreshView
                setTargetView(recyclerView) // overScroll 대상 뷰 설정
                setOverScrollListener { flingVelocity -> recyclerView.flingOverScroll(flingVelocity) }
            }

            // The overscroll decor is built from the RecyclerView's setUpOverScroll, using 2 and
            // the refresh view's maximum overscroll distance.
            pullToRefreshView.setPullToRefreshDecor(
                recyclerView.setUpOverScroll(
                    2,
                    pullToRefreshView.getMaxYOverscrollDistance(),
                ),
            )

            pullToRefreshView.setPullToRefreshListener(listener) // PTR 콜백 등록

            // The refresh view is inserted at index 0, so it draws beneath its siblings, and it
            // fills the parent.
            parentView.addView(
                /*view =*/ pullToRefreshView,
                /*index =*/ 0,
                /*params =*/ ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
            )

            (pullToRefreshView.layoutParams as ViewGroup.MarginLayoutParams).let { newLayoutParams ->
                (recyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin?.let {
                    // The RecyclerView's top margin is copied so both views start at the same
                    // offset. It falls back to 0 when the RecyclerView has no margin params.
                    newLayoutParams.topMargin = it
                } ?: run { newLayoutParams.topMargin = 0 }
                pullToRefreshView.layoutParams = newLayoutParams
            }
        }
    }

    fun setSupportPullToRefresh(listener: PullToRefreshListener) {
        // Posting defers the setup until the view's message queue runs it. The weak reference is
        // read again at that point, and the setup is skipped if the view has been collected.
        recyclerViewRef.get()?.post {
            setupPullToRefresh(
                recyclerView = recyclerViewRef.get() ?: return@post,
                listener = listener,
            )
        }
    }
}
