/*
 * A WebView for use inside a scrolling parent. On each move it asks the parent to stop
 * intercepting touches, and each call to overScrollBy lets the parent intercept again. Its own
 * scrollTo, scrollBy and flingScroll do nothing, so calls to them leave its scroll position
 * unchanged.
 */
package com.minolio.feature.product.detail.presentation.common.cmm.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class InnerWebview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    WebView(context, attrs, defStyleAttr) {

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when(event?.action ){
            MotionEvent.ACTION_MOVE -> parent?.requestDisallowInterceptTouchEvent(true)
        }
        super.onTouchEvent(event)

        // Returns true whatever super returned, so this view keeps receiving the rest of the
        // gesture.
        return true
    }

    override fun scrollTo(x: Int, y: Int) { }

    override fun scrollBy(x: Int, y: Int) { }

    override fun flingScroll(vx: Int, vy: Int) { }

    override fun overScrollBy(
        deltaX: Int,
        deltaY: Int,
        scrollX: Int,
        scrollY: Int,
        scrollRangeX: Int,
        scrollRangeY: Int,
        maxOverScrollX: Int,
        maxOverScrollY: Int,
        isTouchEvent: Boolean
    ): Boolean {
        parent?.requestDisallowInterceptTouchEvent(false)
        return super.overScrollBy(
            deltaX,
            deltaY,
            scrollX,
            scrollY,
            scrollRangeX,
            scrollRangeY,
            maxOverScrollX,
            maxOverScrollY,
            isTouchEvent
        )
    }

}
