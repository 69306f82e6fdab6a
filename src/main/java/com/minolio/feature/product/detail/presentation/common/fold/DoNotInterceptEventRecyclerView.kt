package com.minolio.feature.product.detail.presentation.common.fold

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView that lets touches reach its children instead of taking over a gesture.
 */
class DoNotInterceptEventRecyclerView @JvmOverloads constructor(context: Context,
                                                                attrs: AttributeSet? = null,
                                                                defStyleAttr: Int = 0)
    : RecyclerView(context, attrs, defStyleAttr){

    // Lets RecyclerView track the event but never intercepts it, so children keep receiving touches.
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        // The result is dropped, but the call still updates RecyclerView's own touch tracking.
        super.onInterceptTouchEvent(e)
        return false
    }
}
