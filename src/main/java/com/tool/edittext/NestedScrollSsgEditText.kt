/*
 * An edit text that scrolls its own text vertically inside a scrolling parent and decides, on each
 * touch, whether the parent may take the gesture. A gesture detector records the direction of the
 * latest scroll in the shared direction field. dispatchTouchEvent reads that field together with
 * canScrollVertically and hands the gesture back to the parent once the text has reached its top
 * or bottom edge. onTouchEvent claims the gesture on down, but only when the text can scroll at
 * all.
 */
package com.tool.edittext

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.appcompat.view.ContextThemeWrapper
import kr.co.minolio.R

class NestedScrollSsgEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : SsgEditText(ContextThemeWrapper(context, R.style.SsgEditText), attrs, defStyleAttr) {

    // Direction of the last scroll gesture, used to hand touch events back to the parent at the edges
    @Retention(AnnotationRetention.SOURCE)
    annotation class ScrollDirection {
        companion object {
            var TOP = 0
            var NONE = -1
            var BOTTOM = 1
        }
    }

    private val gestureDetector: GestureDetector
    @ScrollDirection
    private var direction = ScrollDirection.NONE

    init {
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {

                // GestureDetector reports distanceY as the last position minus the current one. A
                // finger moving up therefore gives a positive value, which means the content moves
                // toward its bottom.
                direction = when {
                    distanceY > 0 -> ScrollDirection.BOTTOM
                    distanceY < 0 -> ScrollDirection.TOP
                    else -> ScrollDirection.NONE
                }

                return super.onScroll(e1, e2, distanceX, distanceY)
            }
        })
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The detector sees every event, including the down, before the branch below, so direction
        // already reflects this move when it is read.
        gestureDetector.onTouchEvent(ev)

        if (ev.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_MOVE) {
            when {
                // The text fits without scrolling, so the parent is allowed to intercept and
                // scroll itself.
                !canScrollVertically(1) && !canScrollVertically(-1) -> {
                    direction = ScrollDirection.NONE
                    parent.requestDisallowInterceptTouchEvent(false)
                }
                else -> {
                    // While the text can still scroll in some direction, the gesture is kept by
                    // default.
                    parent.requestDisallowInterceptTouchEvent(true)

                    when {
                        // For example, the user drags upward (BOTTOM) after the last line is
                        // already visible, so the parent is allowed to intercept again and can
                        // continue the scroll. Resetting direction stops a stale value from
                        // releasing a later move.
                        direction == ScrollDirection.BOTTOM && !canScrollVertically(1) -> {
                            parent.requestDisallowInterceptTouchEvent(false)
                            direction = ScrollDirection.NONE
                            return super.dispatchTouchEvent(ev)
                        }
                        direction == ScrollDirection.TOP && !canScrollVertically(-1) -> {
                            parent.requestDisallowInterceptTouchEvent(false)
                            direction = ScrollDirection.NONE
                            return super.dispatchTouchEvent(ev)
                        }
                    }
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // Claiming only scrollable text on down lets a parent intercept from the very
                // start when the text fits.
                if (canScrollVertically(1) || canScrollVertically(-1)) {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
        }

        return super.onTouchEvent(ev)
    }

}
