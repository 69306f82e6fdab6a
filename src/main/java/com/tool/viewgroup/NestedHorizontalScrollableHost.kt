/*
 * A FrameLayout host that decides, on each intercept pass, whether its first child or the
 * ancestors get a drag. On a down event it stops the ancestors from intercepting. Once the
 * movement passes the touch slop, it gives the gesture back to the ancestors if the vertical
 * travel is larger. Its own intercept result is always FrameLayout's default.
 */
package com.tool.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign
import unnamed.setOverScroll

/**
 * ViewPager2를 여러장 사용할 때 수평 이동 충돌이 발생할 경우 사용
 */
class NestedHorizontalScrollableHost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var touchSlop = 0
    private var downX = 0f
    private var downY = 0f
    /**
     * Horizontal distance from the down point, updated on each move.
     */
    var destinationX = 0f
    private var deltaY = 0f

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        (getChild() as? ViewPager).setOverScroll()
    }

    private fun getChild(): View? {
        return if (this.childCount > 0) this.getChildAt(0) else null
    }

    fun canScroll(delta: Float): Boolean {
        // A ViewPager2 child always counts as scrollable; for other children, delta 1f checks
        // direction -1 and delta -1f checks direction 1.
        return if (getChild() is ViewPager2) true else getChild()?.canScrollHorizontally(-delta.sign.toInt()) == true
    }

    fun handleTouch(e: MotionEvent) {
        // canScroll은 자식이 수평 스크롤 가능한지 판단합니다. 어느 방향으로도 불가능하면 부모의 터치 처리에 관여하지 않습니다.
        if (canScroll(-1f) || canScroll(1f)) {
            if (e.action == MotionEvent.ACTION_DOWN) {
                downX = e.x
                downY = e.y
                parent.requestDisallowInterceptTouchEvent(true)
            } else if (e.action == MotionEvent.ACTION_MOVE) {
                destinationX = e.x - downX
                deltaY = e.y - downY
                // Horizontal travel is halved: with a slop of 16, dx 40 and dy 25 give 20 and 25,
                // so the ancestors take the gesture; dx 60 gives 30 and the child keeps it.
                val absDeltaX = abs(destinationX) * 0.5f
                val absDeltaY = abs(deltaY) * 1.0f
                // Below the slop, the request made on the down event stays in effect.
                if (absDeltaX > touchSlop || absDeltaY > touchSlop) {
                    if (absDeltaY > absDeltaX) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleTouch(e)
        return super.onInterceptTouchEvent(e)
    }
}
