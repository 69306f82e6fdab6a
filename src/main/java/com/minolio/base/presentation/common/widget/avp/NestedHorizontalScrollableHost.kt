/*
 * Decides, gesture by gesture, whether the parent may intercept touches while the first child can
 * scroll horizontally. Every intercept call goes through handleTouchEvent, which only sets the
 * parent's requestDisallowInterceptTouchEvent flag and never consumes the event. ACTION_DOWN
 * stores the start point in downX and downY and claims the gesture. Later ACTION_MOVE events
 * measure against that point and hand the gesture back once it is mostly vertical.
 */
package com.minolio.base.presentation.common.widget.avp

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import unnamed.setOverScroll
import kotlin.math.abs

/**
 * Keeps horizontal drags on the child while it can scroll horizontally
 * and lets vertical drags reach the parent.
 */
class NestedHorizontalScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    override fun onViewAdded(view: View?) {
        super.onViewAdded(view)
        // overScrollMode 처리
        val child = getChild() // 직계 자식은 무조건 ViewPager로 상정
        (child as? ViewPager).setOverScroll()
    }

    private fun getChild(): View? {
        return if (childCount > 0) getChildAt(0) else null
    }

    private fun canChildScroll(orientation: Float): Boolean {
        val child = getChild()
        // The sign is negated, so an orientation of -1f checks direction 1 and 1f checks -1. The
        // two calls below together test both ways. With no child the result is false.
        val direction = -Math.signum(orientation).toInt()
        return child?.canScrollHorizontally(direction) ?: false
    }

    private fun handleTouchEvent(ev: MotionEvent) {
        // When the child cannot scroll either way, nothing is claimed and the parent intercepts as
        // usual.
        if (canChildScroll(-1f) || canChildScroll(1f)) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.x
                    downY = ev.y
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = ev.x - downX
                    val dy = ev.y - downY
                    // Horizontal travel counts half, so it must exceed twice the vertical travel
                    // to keep the gesture. For example, dx 30 and dy 20 give 15 against 20, so the
                    // gesture is released to the parent.
                    val scaledDx = abs(dx) * 0.5f
                    val scaledDy = abs(dy) * 1f
                    if (scaledDx > touchSlop || scaledDy > touchSlop) {
                        if (scaledDy > scaledDx) {
                            // Gesture is vertical, allow scroll event to propagate
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            // Gesture is horizontal, disallow scrolling on any parent
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }
            }
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleTouchEvent(e)
        return super.onInterceptTouchEvent(e)
    }
}
