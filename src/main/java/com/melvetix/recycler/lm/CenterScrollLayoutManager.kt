/*
 * Keeps a chosen item of a linear RecyclerView at the horizontal center of the viewport. Smooth
 * scrolls go through OffsetSmoothScroller, which lines up the target view's center with the box
 * center and scales the scroll speed by speedFactor. Instant scrolls first jump with the base
 * class, then on a later frame scroll again with an offset worked out from the laid-out child's
 * width. Item change callbacks search the children for a Selectable holder that reports isSelected
 * and scroll to it. The flags adapterChanged and wasDetached, set by lifecycle callbacks, decide
 * whether that follow-up scroll is skipped or made without animation.
 */
package com.melvetix.recycler.lm

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import unnamed.Selectable
import kotlin.math.roundToInt

/**
 * 스크롤시 선택된 요소를 중앙으로 스크롤 해주는 layoutManager
 */
open class CenterScrollLayoutManager : LinearLayoutManager {
    /**
     * Set when the adapter is swapped so that the next onItemsChanged skips its scroll; that call
     * clears it again.
     */
    private var adapterChanged = false
    /**
     * Set on detach and cleared by the first later scroll to a selected item, which is then made
     * instantly instead of animated.
     */
    private var wasDetached = false
    /**
     * Held only between attach and detach; while it is null, methods that need its context do
     * nothing and the scroll methods fall back to postOnAnimation.
     */
    private var attachedRecyclerView: RecyclerView? = null
    /**
     * Divides the scroll speed: 0.5 doubles the milliseconds spent per pixel, and 2.0 halves them.
     */
    private val speedFactor: Float

    companion object {}

    /**
     * 스크롤 속도값 조절 가능한 layoutManager
     */
    constructor(context: Context, speedFactor: Float = 0.5f) : super(context) {
        this.speedFactor = speedFactor
    }

    constructor(context: Context, orientation: Int, reverseLayout: Boolean, speedFactor: Float = 0.5f) : super(
        context,
        orientation,
        reverseLayout
    ) {

        this.speedFactor = speedFactor
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
        speedFactor: Float = 0.5f
    ) : super(context, attrs, defStyleAttr, defStyleRes) {

        this.speedFactor = speedFactor
    }

    @CallSuper
    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        adapterChanged = true
    }

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        attachedRecyclerView = view
    }

    @CallSuper
    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
        attachedRecyclerView = null
        super.onDetachedFromWindow(view, recycler)
        wasDetached = true
    }

    @CallSuper
    override fun onItemsChanged(recyclerView: RecyclerView) {

        // Runs after the current frame via post so that the children reflect the change; only the
        // first selected holder found is scrolled to.
        if (!adapterChanged) {
            recyclerView.post {
                for (i in 0..childCount) {
                    val childView = getChildAt(i)
                    if (childView != null) {
                        val holder = recyclerView.getChildViewHolder(childView)
                        if (holder is Selectable && holder.isSelected) {
                            // 분리된 뒤 처음이면 애니메이션 없이 이동한다.
                            if (wasDetached) {
                                wasDetached = false
                                recyclerView.scrollToPosition(holder.adapterPosition)
                            } else {
                                recyclerView.smoothScrollToPosition(holder.adapterPosition)
                            }
                            return@post
                        }
                    }
                }
            }
        }
        adapterChanged = false
    }

    /**
     * payload로 전달된 위치의 view가 없으면 해당 위치로 이동한다.
     */
    override fun onItemsUpdated(recyclerView: RecyclerView, positionStart: Int, itemCount: Int, payload: Any?) {
        // A payload Int names a position to reveal; if no view is laid out for it, the jump is
        // posted and scrollToPosition then centers it.
        if (payload is Int && findViewByPosition(payload) == null) {
            recyclerView.post { recyclerView.scrollToPosition(payload) }
        } else {
            super.onItemsUpdated(recyclerView, positionStart, itemCount, payload)
        }
    }

    @CallSuper
    override fun onItemsUpdated(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        // Schedules one smooth scroll to the first selected Selectable child, using its
        // binding-adapter position.
        for (i in 0..childCount) {
            val childView = getChildAt(i)
            if (childView != null) {
                val holder = recyclerView.getChildViewHolder(childView)
                if (holder is Selectable && holder.isSelected) {
                    recyclerView.post {
                        recyclerView.smoothScrollToPosition(holder.bindingAdapterPosition)
                    }
                    return
                }
            }
        }
    }

    /**
     * offset 없이 해당 위치를 중앙으로 부드럽게 스크롤한다.
     */
    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        // The state argument is ignored, and nothing happens without a recycler or context.
        recyclerView?.context?.let {
            smoothScrollWithOffset(position, it, 0)
        }
    }

    /**
     * Needs an attached RecyclerView for its context, so while detached the call is dropped.
     */
    fun smoothScrollToPositionWithOffset(position: Int, offset: Int) {
        attachedRecyclerView?.context?.let {
            smoothScrollWithOffset(position, it, offset)
        }
    }

    fun smoothScrollWithOffset(position: Int, context: Context, offset: Int) {
        // NO_POSITION, as from a holder that is no longer bound, is ignored instead of being
        // started as a scroll.
        if (position == RecyclerView.NO_POSITION) return
        val linearSmoothScroller: RecyclerView.SmoothScroller =
            OffsetSmoothScroller(context, speedFactor, offset)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    class OffsetSmoothScroller(context: Context, val speedFactor: Float, val offset: Int) : LinearSmoothScroller(context) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            // The base value is milliseconds per pixel, so with speedFactor 0.5 it is multiplied
            // by 2 and the scroll runs half as fast.
            return super.calculateSpeedPerPixel(displayMetrics) * (1.0f / speedFactor)
        }

        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Moves the view's center onto the box's center, then adds half the offset, ignoring
            // snapPreference; for a box of 0..1000, a view of 100..300 and offset 40 this gives
            // 500 - 200 + 20 = 320.
            return (boxStart) + ((boxEnd - boxStart) / 2) - (viewStart + ((viewEnd - viewStart) / 2)) + (offset / 2)
        }
    }

    final override fun scrollToPosition(k: Int) {
        // The base jump brings position k into the layout so that the posted pass can find its
        // view and read its measured width.
        super.scrollToPosition(k)
        attachedRecyclerView?.post {
            run {
                for (i in 0..childCount) {
                    val view = getChildAt(i)
                    if (view != null) {
                        val position = getPosition(view)
                        if (position == k) {
                            // Centering offset from the leading edge; with width 1080 and a child
                            // measured at 300 it is 540 - 150 = 390.
                            val offset = (width / 2f).roundToInt() - (view.measuredWidth / 2f).roundToInt()
                            super.scrollToPositionWithOffset(k, offset)
                            break
                        }
                    }
                }
            }
        } ?: postOnAnimation {
            // Reached only when no RecyclerView is attached, because the elvis reacts to a null
            // receiver and not to post returning false; the same centering then runs on the next
            // animation frame.
            run {
                for (i in 0..childCount) {
                    val view = getChildAt(i)
                    if (view != null) {
                        val position = getPosition(view)
                        if (position == k) {
                            val offset = (width / 2f).roundToInt() - (view.measuredWidth / 2f).roundToInt()
                            super.scrollToPositionWithOffset(k, offset)
                            break
                        }
                    }
                }
            }
        }
    }

    final override fun scrollToPositionWithOffset(k: Int, l: Int) {
        // Same two-step jump as scrollToPosition, with l added to the centering offset, so l = 20
        // turns 390 into 410.
        super.scrollToPosition(k)
        attachedRecyclerView?.post {
            run {
                for (i in 0..childCount) {
                    val view = getChildAt(i)
                    if (view != null) {
                        val position = getPosition(view)
                        if (position == k) {
                            val offset =
                                (width / 2f).roundToInt() - (view.measuredWidth / 2f).roundToInt() + l
                            super.scrollToPositionWithOffset(k, offset)
                            break
                        }
                    }
                }
            }
        } ?: postOnAnimation {
            run {
                for (i in 0..childCount) {
                    val view = getChildAt(i)
                    if (view != null) {
                        val position = getPosition(view)
                        if (position == k) {
                            val offset =
                                (width / 2f).roundToInt() - (view.measuredWidth / 2f).roundToInt() + l
                            super.scrollToPositionWithOffset(k, offset)
                            break
                        }
                    }
                }
            }
        }
    }
}
