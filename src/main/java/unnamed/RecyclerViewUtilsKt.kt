/*
 * Extension functions that configure a RecyclerView and query its layout manager's visible items.
 * The configure functions attach listeners, decorations or a layout manager: overscroll, nested
 * scroll, single-direction scroll, prefetch, frame clicks and a grid that centres its items. The
 * query functions turn a null view, a missing manager or an unsupported manager into
 * RecyclerView.NO_POSITION or null instead of failing. Other helpers pause or resume attached
 * holders, run an action once after the next adapter change, and scroll a fixed-duration smooth
 * scroll that reports when it stops.
 */
package unnamed

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Does nothing unless the manager is non-null and scrolls horizontally; then it installs the edge
 * effect factory and a touch listener together, and any exception from that setup is printed and
 * swallowed.
 */
fun RecyclerView.applyOverScrollEffect(layoutManager: RecyclerView.LayoutManager?) {
    try {
        layoutManager?.let {
            if (layoutManager.canScrollHorizontally()) {
                edgeEffectFactory = BouncyEdgeEffectFactory()
                addOnItemTouchListener(SwipeScrollInterceptListener())
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun RecyclerView?.enableImagePrefetch(viewLifecycleOwner: LifecycleOwner) {
    this?.addOnScrollListener(ImagePrefetchScrollListener(viewLifecycleOwner))
}

fun RecyclerView?.enforceNestedScroll() {
    if (this != null) {
        // One instance is registered as both item-touch and scroll listener, so whatever state it
        // keeps is shared between the two callback streams.
        val interceptor = HorizontalScrollInterceptor()
        addOnItemTouchListener(interceptor)
        addOnScrollListener(interceptor)
    }
}

fun RecyclerView?.enforceSingleScrollDirection() {
    if (this != null) {
        // As above, a single tracker receives both touch and scroll callbacks.
        val directionTask = SwipeDirectionTracker()
        addOnItemTouchListener(directionTask)
        addOnScrollListener(directionTask)
    }
}

fun RecyclerView?.findFirstCompletelyVisibleItemPosition(): Int {
    if (this == null) {
        return RecyclerView.NO_POSITION
    }

    return when (val manager = layoutManager) {
        is LinearLayoutManager -> {
            manager.findFirstCompletelyVisibleItemPosition()
        }
        is StaggeredGridLayoutManager -> {
            // For a staggered grid only the first span's position is returned, and the other spans
            // are ignored.
            manager.findFirstCompletelyVisibleItemPositions(null)[0]
        }
        else -> {
            RecyclerView.NO_POSITION
        }
    }
}

fun RecyclerView?.findFirstVisibleItemPosition(): Int {
    if (this == null) {
        return RecyclerView.NO_POSITION
    }

    return when (val manager = layoutManager) {
        // A null manager is matched first so the type checks below only see real managers;
        // LinearLayoutManager also matches GridLayoutManager.
        null -> {
            RecyclerView.NO_POSITION
        }
        is LinearLayoutManager -> {
            try {
                manager.findFirstVisibleItemPosition()
            } catch (ignore: Exception) {
                RecyclerView.NO_POSITION
            }
        }
        is StaggeredGridLayoutManager -> {
            try {
                manager.findFirstVisibleItemPositions(null)[0]
            } catch (ignore: Exception) {
                RecyclerView.NO_POSITION
            }
        }
        else -> {
            RecyclerView.NO_POSITION
        }
    }
}

fun RecyclerView?.findFirstVisibleVideoView(): View? {
    if (this == null) {
        return null
    }

    // Holders are grouped by the share of their size that is visible, so ties keep their layout
    // order within a bucket.
    val map = HashMap<Float, ArrayList<VideoPlaybackListener>>()
    val rect = Rect()
    // The axis used for the percentage follows the scroll direction: width for horizontal lists,
    // height otherwise, and height when there is no layout manager.
    val horizontal = layoutManager?.canScrollHorizontally() ?: false
    val itemCount = childCount
    (0 until itemCount).forEach { index ->
        val view = this.getChildAt(index)
        // Only children with some area on screen are measured; fully clipped children give false
        // here and are skipped.
        if (view.getLocalVisibleRect(rect)) {
            this.getChildViewHolder(view)?.let { holder ->
                if (holder is VideoPlaybackListener && holder.videoData?.videoUrl.isNullOrEmpty().not()) {
                    // Example: a 400 px tall item with 300 px visible scores 75; a fully shown
                    // item scores 100.
                    val percent = if (horizontal) {
                        (rect.width().toFloat() / view.measuredWidth.toFloat()) * 100F
                    } else {
                        (rect.height().toFloat() / view.measuredHeight.toFloat()) * 100F
                    }
                    val list = map.getOrPut(percent) { arrayListOf() }
                    list.add(holder)
                }
            }
        }
    }
    // Picks the first holder from the highest percentage bucket, for example 100 over 75. The
    // apply block runs after that choice and only empties the temporary map, leaving the returned
    // view unchanged.
    return map.maxByOrNull { it.key }?.value?.firstOrNull()?.videoView.apply {
        for (item in map) {
            item.value.clear()
        }
        map.clear()
    }
}

fun RecyclerView?.findLastCompletelyVisibleItemPosition(): Int {
    if (this == null) {
        return RecyclerView.NO_POSITION
    }

    return when (val manager = layoutManager) {
        is LinearLayoutManager -> {
            manager.findLastCompletelyVisibleItemPosition()
        }
        is StaggeredGridLayoutManager -> {
            manager.findLastCompletelyVisibleItemPositions(null)[0]
        }
        else -> {
            RecyclerView.NO_POSITION
        }
    }
}

fun RecyclerView?.findLastVisibleItemPosition(): Int {
    if (this == null) {
        return RecyclerView.NO_POSITION
    }

    return when (val manager = layoutManager) {
        null -> {
            RecyclerView.NO_POSITION
        }
        is LinearLayoutManager -> {
            try {
                manager.findLastVisibleItemPosition()
            } catch (ignore: Exception) {
                RecyclerView.NO_POSITION
            }
        }
        is StaggeredGridLayoutManager -> {
            try {
                manager.findLastVisibleItemPositions(null)[0]
            } catch (ignore: Exception) {
                RecyclerView.NO_POSITION
            }
        }
        else -> {
            RecyclerView.NO_POSITION
        }
    }
}

fun RecyclerView.onPauseView() {
    // Only currently attached children are visited, so holders sitting in the recycled pool get no
    // pause call.
    val count = childCount
    for (index in 0 until count) {
        val holder = findContainingViewHolder(getChildAt(index)) as? PausableView
        holder?.onPauseView()
    }
}

fun RecyclerView.onResumeView() {
    val count = childCount
    for (index in 0 until count) {
        val holder = findContainingViewHolder(getChildAt(index)) as? PausableView
        holder?.onResumeView()
    }
}

/**
 * Runs the action immediately when there is no RecyclerView or no adapter; otherwise it waits for
 * the next change notification of any kind.
 */
fun RecyclerView?.postOnAdapterDataChanged(action: Producer<Unit>) {
    if (this == null) {
        action.invoke()
        return
    }

    if (this.adapter == null) {
        action.invoke()
        return
    }

    adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        fun runAction(lz: Producer<Unit>) {
            lz.invoke()
        }

        override fun onChanged() {
            // The observer removes itself on its first notification, so the action runs at most
            // once per call, and then it posts the action to the view's message queue.
            adapter?.unregisterAdapterDataObserver(this)
            post { runAction(action) }
        }

        // Every range callback is routed to onChanged, so an insert, change, move or removal
        // triggers the same one-shot behaviour.
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            onChanged()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            onChanged()
        }
    })
}

fun RecyclerView?.removeAllItemDecorations() {
    if (this == null) {
        return
    }
    val itemCount = itemDecorationCount
    // Removing from the last index down keeps the lower indices valid while the list shrinks.
    for (index in itemCount - 1 downTo 0) {
        removeItemDecorationAt(index)
    }
}

fun RecyclerView?.scrollToPositionWithOffset(pos: Int, offset: Int = 0) {
    (this?.layoutManager as? LinearLayoutManager)?.apply {
        this.scrollToPositionWithOffset(pos, offset)
    }
}

fun RecyclerView.setFlexBoxGirdLayout(
    itemWidth: Float,
    horizontalMargin: Float,
    minDividerMargin: Float = UiFormatUtils.toPx(10)
) {
    // The column count and gap are derived from the full display width, not from this view's
    // measured width.
    val screenWidth = DensityUtils.getDisplayWidth(context).toFloat()
    // 可用宽度
    val usedScreenWidth = screenWidth - 2 * horizontalMargin
    // 充满屏幕可放元素的最大数目
    var spanCount = (usedScreenWidth / itemWidth).toInt()
    // 元素宽度
    var totalItemWidth = spanCount * itemWidth
    // 分隔宽度总和
    var dividerSum = (spanCount - 1) * minDividerMargin
    // 为保证元素在屏幕中间显示，且不溢出屏幕显示，则需要
    // minDividerMargin * (spanCount-1)  + itemWidth * spanCount <= usedScreenWidth
    while (dividerSum + totalItemWidth > usedScreenWidth) {
        // Drops one column at a time until items plus minimum gaps fit. Example: usable 1000, item
        // 330, gap 30 gives 3 columns needing 1050, so it falls to 2 needing 690.
        spanCount--
        totalItemWidth = spanCount * itemWidth
        dividerSum = (spanCount - 1) * minDividerMargin
    }
    // If even one item is wider than the usable width the loop ends at zero columns, which is
    // raised to one here.
    val lm = GridLayoutManager(context, spanCount.coerceAtLeast(1))

    // 元素间距
    val dividerMargin: Int = if (spanCount > 1) ((usedScreenWidth - totalItemWidth) / (spanCount - 1)).toInt() else 0
    // Only the decoration at index 0 is replaced, so repeated calls keep a single spacing
    // decoration only if no others were added.
    if (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
    addItemDecoration(GridSpacingItemDecoration(dividerMargin, 0, 0))
    layoutManager = lm
}

fun RecyclerView?.setOnClickFrameListener(onClickFrame: ParamFunction<in View, Unit>) {
    this?.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
        private var hasScrolled = false
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // Every gesture is tracked from scratch: the flag is cleared on each ACTION_DOWN.
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    hasScrolled = false
                }
                MotionEvent.ACTION_MOVE -> {
                    if (!hasScrolled) {
                        // Any move while the list can scroll in some direction counts as a scroll,
                        // with no distance threshold; a list that cannot scroll never sets the
                        // flag.
                        if (rv.canScrollHorizontally(-1) || rv.canScrollHorizontally(1)
                            || rv.canScrollVertically(-1) || rv.canScrollVertically(1)
                        ) {
                            hasScrolled = true
                        }
                    }
                }
                MotionEvent.ACTION_UP -> {
                    if (!hasScrolled) {
                        val childView = findChildViewUnder(e.x, e.y)
                        // Touches on empty space or on a non-clickable child count as frame
                        // clicks, while clickable children keep their own click handling.
                        val clickFrameTessellating = childView?.isClickable == true
                        if (!clickFrameTessellating) {
                            onClickFrame.invoke(rv)
                        }
                        if (!clickFrameTessellating) {
                            // Intercepting the up event after a frame click stops it from reaching
                            // the child under the finger.
                            return true
                        }
                    }
                }
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
    })
}

fun RecyclerView?.setOverScroll() {
    if (this != null) {
        // A FlexboxLayoutManager list has the effect applied only once it is attached to a window,
        // deferring through a one-shot attach listener if needed; other managers get it at once.
        if (layoutManager is FlexboxLayoutManager) {
            if (isAttachedToWindow) {
                applyOverScrollEffect(layoutManager)
            } else {
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        removeOnAttachStateChangeListener(this)
                        applyOverScrollEffect(layoutManager)
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                    }
                })
            }
        }
        else {
            applyOverScrollEffect(this.layoutManager)
        }
    }
}

/**
 * 滚动到指定一个位置
 *
 * @param targetPosition 要滚动的目的位置
 * @param duration 持续时间，毫秒为单位
 * @param callback 滚动结束后的回调
 */
fun RecyclerView.smoothScrollToPositionWithFixedDuration(
    targetPosition: Int,
    duration: Long = 100,
    callback: Producer<Unit>? = null
) {
    (layoutManager as? LinearLayoutManager)?.also {
        val smoothScroller = object : LinearSmoothScroller(context) {
            // The same duration is returned whatever distance dx is asked for, which keeps the
            // scroll time from depending on how far it travels.
            override fun calculateTimeForScrolling(dx: Int): Int {
                return duration.toInt()
            }

            override fun getVerticalSnapPreference(): Int {
                // Aligns the target item with the top edge.
                return LinearSmoothScroller.SNAP_TO_START // 禁止自动岔开位置，使item完全显示
            }

            // The callback runs whenever the scroller stops, including when the scroll is
            // interrupted.
            override fun onStop() {
                super.onStop()
                callback?.invoke()
            }
        }
        // The target must be set before the scroll starts, and a manager that is not a
        // LinearLayoutManager skips the scroll and the callback.
        smoothScroller.targetPosition = targetPosition
        it.startSmoothScroll(smoothScroller)
    }
}
