/*
 * Lets a multi-line edit field scroll its own text inside a scrolling parent. A gesture detector,
 * fed every touch first, records whether the latest drag goes toward the text's bottom or top. On
 * each move the field stops the parent from intercepting while it can still scroll that way, and
 * hands the gesture back once it reaches the matching edge.
 */
package com.minolio.base.presentation.common.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.appcompat.view.ContextThemeWrapper
import kr.co.minolio.R

class NestedScrollSsgEditText
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) :
    SsgEditText(ContextThemeWrapper(context, R.style.SsgEditText), attrs, defStyleAttr) {

    @Retention(AnnotationRetention.SOURCE)
    annotation class Direction {
        companion object {
            var TOP = 0
            var BOTTOM = 1
            var NONE = -1
        }
    }

    // Last vertical drag direction seen by the detector; reset to NONE whenever the gesture is
    // handed to the parent or the text cannot scroll.
    @Direction private var scrollDirection = Direction.NONE
    private val gestureDetector: GestureDetector =
        GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onScroll(
                    e1: MotionEvent,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    // distanceY is the previous y minus the current y, so a finger moving up from
                    // 420 to 400 gives 20, which counts as BOTTOM.
                    scrollDirection =
                        if (distanceY > 0) Direction.BOTTOM
                        else if (distanceY < 0) Direction.TOP else Direction.NONE
                    return super.onScroll(e1, e2, distanceX, distanceY)
                }
            }
        )

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Fed before the checks below so scrollDirection already reflects this move event.
        gestureDetector.onTouchEvent(event)
        if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_MOVE) {
            // Interception is blocked only while the text overflows in at least one direction.
            if (canScrollVertically(1) || canScrollVertically(-1)) {
                parent.requestDisallowInterceptTouchEvent(true)
                // Dragging further at the edge the text cannot pass (bottom here, top below)
                // releases the parent so the outer container scrolls instead.
                if (scrollDirection == Direction.BOTTOM && !canScrollVertically(1)) {
                    parent.requestDisallowInterceptTouchEvent(false)
                    scrollDirection = Direction.NONE
                    return super.dispatchTouchEvent(event)
                } else if (scrollDirection == Direction.TOP && !canScrollVertically(-1)) {
                    parent.requestDisallowInterceptTouchEvent(false)
                    scrollDirection = Direction.NONE
                    return super.dispatchTouchEvent(event)
                }
            } else {
                parent.requestDisallowInterceptTouchEvent(false)
                scrollDirection = Direction.NONE
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Claims the gesture on the first touch so the parent cannot take it before the first move
        // arrives.
        if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_DOWN &&
            (canScrollVertically(1) || canScrollVertically(-1))
        ) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.onTouchEvent(event)
    }
}
