/*
 * Shows a horizontally paged set of tab pages with an indicator inside a list row. An overscroll
 * release at either end of the pager is turned into a request to move to the next or previous tab.
 * The pager's inner RecyclerView gets two additions. A touch listener decides whether parents may
 * intercept by comparing horizontal and vertical drag. An edge-effect callback is installed once
 * the row is attached to a window. Each bind resets the pager to page 0 and installs the edge
 * callback again.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.sign

class TabPagerViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BindingViewHolder2<PagerItemBinding, PagerTabHolder>(
        PagerItemBinding.inflate(parent.getInflater(), parent, false), property
    ) {
    /**
     * Null when customProperty is not an AboveViewAware; tab swipes are then not reported.
     */
    private val aboveViewAware = property.customProperty as? AboveViewAware
    private val tabPagerAdapter = TabPagerAdapter(property)
    /**
     * The pager's first child is taken as its inner RecyclerView. Every use goes through a safe
     * call, so if that child is something else, the tweaks below are skipped.
     */
    private val recyclerView = binding.vpContent.getChildAt(0) as? RecyclerView

    init {
        // The emart or grocery mall gets no top padding; other malls get 10 converted by toPx and
        // rounded.
        val padding = if (displayMall.isEmartMallOrGrocery) 0 else 10.toPx().roundToInt()
        itemView.setPadding(0, padding, 0, 0)
        binding.vpContent.adapter = tabPagerAdapter
        recyclerView?.itemAnimator = null
        (recyclerView?.layoutManager as? LinearLayoutManager)?.isItemPrefetchEnabled = false
        binding.vIndicator.setupViewPager(binding.vpContent)
        tabPagerAdapter.registerAdapterDataObserver(
            object : RecyclerView.AdapterDataObserver() {
                // After a data change, minimumHeight only grows to the measured height, so a
                // shorter page does not shrink the row. onDataChanged resets it to 0 before new
                // data arrives.
                override fun onChanged() {
                    recyclerView?.also { view ->
                        view.post {
                            view.minimumHeight = max(view.measuredHeight, view.minimumHeight)
                        }
                    }
                }
            }
        )
        recyclerView?.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            private var downX = 0f
            private var downY = 0f
            private val touchSlop = ViewConfiguration.get(itemView.context).scaledTouchSlop

            override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = event.x
                        downY = event.y
                        // Blocks parent interception from touch-down, so a parent cannot take the
                        // start of a horizontal swipe.
                        binding.root.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dx = event.x - downX
                        val dy = event.y - downY
                        // Horizontal travel is halved, so parents stay blocked only while the drag
                        // is at least twice as far sideways as vertical. For example, dx 40 and dy
                        // 25 gives 20 against 25, which hands the gesture back to the parent.
                        val touchDx = abs(dx) * 0.5f
                        val touchDy = abs(dy) * 1.0f
                        // Below the touch slop on both axes, the earlier decision stays in place.
                        if (touchDx > touchSlop || touchDy > touchSlop) {
                            if (touchDy > touchDx) {
                                binding.root.requestDisallowInterceptTouchEvent(false)
                            } else {
                                binding.root.requestDisallowInterceptTouchEvent(true)
                            }
                        }
                    }
                }

                // Never consumes events; it only sets the parent's intercept flag.
                return false
            }
        })
    }

    private fun edgeCallbackFactory(): BouncyEdgeEffectFactory? {
        // Null unless the RecyclerView's edge effect factory is a BouncyEdgeEffectFactory.
        return recyclerView?.edgeEffectFactory as? BouncyEdgeEffectFactory
    }

    private fun attachEdgeCallback() {
        val view = itemView
        // Posting after attach lets the view settle first. If the view is not attached yet, a
        // one-shot listener posts the callback on attach.
        if (view.isAttachedToWindow) {
            view.post(EdgeCallbackRunnable(this))
        } else {
            view.addOnAttachStateChangeListener(ViewAttachListener(view, this))
        }
    }

    override fun onDataChanged(data: PagerTabHolder, position: Int) {
        recyclerView?.minimumHeight = 0
        tabPagerAdapter.setData(data.pagerList)
        // A new data set always starts on the first page, without animation.
        binding.vIndicator.setSelect(0)
        binding.vpContent.setCurrentItem(0, false)
        attachEdgeCallback()
    }

    /**
     * A duplicate bind keeps the pages and only installs the edge callback again.
     */
    override fun onDataDuplicated(data: PagerTabHolder, position: Int) {
        attachEdgeCallback()
    }

    class ViewAttachListener(
        private val anchor: View, private val holder: TabPagerViewHolder
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            // Removes itself so the callback is posted only once per attachEdgeCallback call.
            anchor.removeOnAttachStateChangeListener(this)
            view.post(EdgeCallbackRunnable(holder))
        }

        override fun onViewDetachedFromWindow(view: View) {}
    }

    class EdgeCallbackRunnable(private val holder: TabPagerViewHolder): Runnable {
        override fun run() {
            holder.edgeCallbackFactory()?.setCallback(EdgeReleaseCallback(holder))
        }

        class EdgeReleaseCallback(private val holder: TabPagerViewHolder): BouncyEdgeEffectFactory.ReleaseCallback {
            override fun onRelease(delta: Float) {
                when {
                    // Only releases pulled beyond 70 in either direction count; smaller pulls do
                    // nothing.
                    abs(delta) > 70f -> {
                        // Bound data is read from itemView.tag, and without a PagerTabHolder tag
                        // the release is ignored.
                        val data = holder.itemView.tag as? PagerTabHolder ?: return

                        // A negative delta reports with true when a later tab exists; a positive
                        // delta reports with false when an earlier tab exists.
                        when (delta.sign) {
                            -1.0f -> {
                                // If the tab data reference is null or already cleared, the
                                // release is ignored.
                                val tabList = data.tabDataRef?.get() ?: return

                                if (tabList.selectedPosition < tabList.tabList.size - 1) {
                                    // The callback is removed before reporting, so one pull
                                    // reports once; the next bind installs it again.
                                    holder.edgeCallbackFactory()?.removeCallback()
                                    holder.aboveViewAware?.onSwipeTripleImgItem(data, true, holder.requireIndexInfo())
                                }
                            }
                            1.0f -> {
                                val tabList = data.tabDataRef?.get() ?: return

                                // At position 0 there is no earlier tab, so nothing is reported.
                                if (tabList.selectedPosition > 0) {
                                    holder.edgeCallbackFactory()?.removeCallback()
                                    holder.aboveViewAware?.onSwipeTripleImgItem(data, false, holder.requireIndexInfo())
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
