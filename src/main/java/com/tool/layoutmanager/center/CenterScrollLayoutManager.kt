/*
 * Keeps the selected item of a linear list centered after data changes and reattachment. After
 * items change, a posted pass looks among the laid-out children for a Selectable holder whose
 * isSelected is true and scrolls to it. The first change after an adapter swap is skipped. The
 * first pass after a detach jumps instead of animating. Jump scrolls run in two steps: a plain
 * scroll brings the target into layout, then a posted pass recenters it from its measured size.
 * Smooth scrolls go through OffsetSmoothScroller, which aims the view's center at the parent's
 * center.
 */
package com.tool.layoutmanager.center

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import unnamed.Selectable

open class CenterScrollLayoutManager : LinearLayoutManager {

    /**
     * Divides the scroller's per-pixel time, so the default 0.5 makes each pixel take twice as
     * long as LinearSmoothScroller's base speed.
     */
    private val speedFactor: Float

    /**
     * Set only while attached. Used to post recentering passes and to supply the Context for
     * smoothScrollToPositionWithOffset, which does nothing while this is null.
     */
    private var attachedRecyclerView: RecyclerView? = null

    /**
     * Set by onAdapterChanged and cleared by the next onItemsChanged, so exactly one centering
     * pass is skipped after a swap.
     */
    private var adapterChanged: Boolean = false

    /**
     * Raised on detach and lowered by centerSelectedItem, so only the first centering after
     * reattachment uses a jump instead of an animation.
     */
    private var scrollOnNextAttach: Boolean = false

    constructor(context: Context, speedFactor: Float = SCROLL_DEFAULT_SPEED_FACTOR) : super(context) {
        this.speedFactor = speedFactor
    }

    constructor(context: Context, orientation: Int, reverseLayout: Boolean, speedFactor: Float = SCROLL_DEFAULT_SPEED_FACTOR) : super(context, orientation, reverseLayout) {
        this.speedFactor = speedFactor
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int, speedFactor: Float = SCROLL_DEFAULT_SPEED_FACTOR) : super(context, attrs, defStyleAttr, defStyleRes) {
        this.speedFactor = speedFactor
    }

    /**
     * This approach allow to center a selected item when RecyclerView is visible after a period when it wasn't.
     */
    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        attachedRecyclerView = view
    }

    @CallSuper
    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
        attachedRecyclerView = null
        super.onDetachedFromWindow(view, recycler)
        scrollOnNextAttach = true
    }

    @CallSuper
    override fun onItemsChanged(recyclerView: RecyclerView) {
        if (!adapterChanged) {
            // Posting defers the search until after the pending layout, so the children reflect
            // the new data.
            recyclerView.post { centerSelectedItem(recyclerView) }
        }
        adapterChanged = false
    }

    override fun onItemsUpdated(recyclerView: RecyclerView, positionStart: Int, itemCount: Int, payload: Any?) {
        // An Int payload is read as an adapter position. If that position has no laid-out view,
        // the list jumps to it and the default update handling is skipped.
        if (payload is Int) {
            val payloadIndex = payload as Int
            if (findViewByPosition(payloadIndex) == null) {
                recyclerView.post { scrollToPayloadPosition(recyclerView, payload) }
                return
            }
        }
        super.onItemsUpdated(recyclerView, positionStart, itemCount, payload)
    }

    /**
     * This approach centers an item if it's selected immediately after change of a data set.
     */
    @CallSuper
    override fun onItemsUpdated(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        val childCount = childCount
        for (i in 0..childCount) {
            val child = getChildAt(i)
            if (child != null) {
                val childViewHolder = recyclerView.getChildViewHolder(child)
                if (childViewHolder is Selectable) {
                    val viewHolder = childViewHolder as Selectable
                    if (viewHolder.isSelected) {
                        // Only the first selected child found triggers a scroll. The scan stops
                        // there.
                        recyclerView.post { smoothScrollToSelectedHolder(recyclerView, childViewHolder) }
                        break
                    }
                }
            }
        }
    }

    /**
     * Skips centering of the selected item on the next items change after the adapter is replaced.
     */
    @CallSuper
    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        adapterChanged = true
    }

    fun startCenteredSmoothScroll(position: Int, context: Context, offset: Int) {
        // NO_POSITION is ignored. The target must be set before startSmoothScroll so the scroller
        // knows which view to look for.
        if (position != RecyclerView.NO_POSITION) {
            val smoothScroller = OffsetSmoothScroller(context, speedFactor, offset)
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }
    }

    /**
     * Works only when the target is already among the laid-out children. Otherwise nothing moves.
     */
    private fun scrollToPositionCentred(position: Int) {
        val childCount = childCount
        for (i in 0..childCount) {
            val view = getChildAt(i)
            if (view != null && getPosition(view) == position) {
                // Centering uses width and measuredWidth when horizontal, height and measuredHeight
                // when vertical. A 1080 px parent and a 200 px child give an offset of 540 - 100 = 440.
                val parentCenter = ((if (orientation == LinearLayoutManager.VERTICAL) height else width) / 2f).roundToInt()
                val viewCenter = ((if (orientation == LinearLayoutManager.VERTICAL) view.measuredHeight else view.measuredWidth) / 2f).roundToInt()
                val offset = parentCenter - viewCenter
                super.scrollToPositionWithOffset(position, offset)
                break
            }
        }
    }
    /**
     * Always measures horizontally and adds additionalOffset in full. For example, a width of
     * 1080, a child width of 200 and an additionalOffset of 50 give 540 - 100 + 50 = 490.
     */
    private fun scrollToPositionCentredWithOffset(position: Int, additionalOffset: Int) {
        val childCount = childCount
        for (i in 0..childCount) {
            val view = getChildAt(i)
            if (view != null && getPosition(view) == position) {
                val parentCenter = (width / 2f).roundToInt()
                val viewCenter = (view.measuredWidth / 2f).roundToInt()
                val offset = parentCenter - viewCenter + additionalOffset
                super.scrollToPositionWithOffset(position, offset)
                break
            }
        }
    }
    final override fun scrollToPosition(position: Int) {
        // The plain scroll first makes the target a laid-out child so the posted pass can find and
        // measure it. Without an attached view, the pass is posted through postOnAnimation
        // instead.
        super.scrollToPosition(position)
        val runnable = Runnable { scrollToPositionCentred(position) }
        attachedRecyclerView?.post(runnable) ?: postOnAnimation(runnable)

    }
    final override fun scrollToPositionWithOffset(position: Int, offset: Int) {
        // Calls super.scrollToPosition rather than the offset variant. The caller's offset is
        // applied only by the posted centering pass.
        super.scrollToPosition(position)
        val runnable = Runnable {
            scrollToPositionCentredWithOffset(position, offset)
        }
        attachedRecyclerView?.post(runnable) ?: postOnAnimation(runnable)
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        // The state argument is unused, and no offset is added.
        recyclerView?.context?.let { context -> startCenteredSmoothScroll(position, context, offset = 0) }
    }

    fun smoothScrollToPositionWithOffset(position: Int, offset: Int) {
        attachedRecyclerView?.context?.let { context -> startCenteredSmoothScroll(position, context, offset) }
    }

    private fun centerSelectedItem(recyclerView: RecyclerView) {
        val childCount = childCount
        for (i in 0..childCount) {
            val child = getChildAt(i)
            if (child != null) {
                val childViewHolder = recyclerView.getChildViewHolder(child)
                if (childViewHolder is Selectable) {
                    val viewHolder = childViewHolder as Selectable
                    if (viewHolder.isSelected) {
                        // After a detach the item is jumped to so it appears centered at once.
                        // Every later change animates instead.
                        if (scrollOnNextAttach) {
                            scrollOnNextAttach = false
                            recyclerView.scrollToPosition(childViewHolder.adapterPosition)
                        } else {
                            recyclerView.smoothScrollToPosition(childViewHolder.adapterPosition)
                        }
                        break
                    }
                }
            }
        }
    }

    private fun smoothScrollToSelectedHolder(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        recyclerView.smoothScrollToPosition(viewHolder.bindingAdapterPosition)
    }

    private fun scrollToPayloadPosition(recyclerView: RecyclerView, payload: Any) {
        recyclerView.scrollToPosition(payload as Int)
    }

    class OffsetSmoothScroller(context: Context, private val speedFactor: Float, private val offset: Int) : LinearSmoothScroller(context) {
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            // Ignores snapPreference and returns the distance between the box center and the view
            // center plus half the offset. For example, a box of 0..1080 and a view of 100..300
            // with an offset of 40 give 540 - 200 + 20 = 360.
            val delta = boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2) + offset / 2
            return delta
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            // For example, a speedFactor of 0.25 multiplies the base time per pixel by 4.
            return super.calculateSpeedPerPixel(displayMetrics) * (1 / speedFactor) // 值越大速度越慢
        }
    }

    companion object {
        const val SCROLL_DEFAULT_SPEED_FACTOR = 0.5F
    }
}
