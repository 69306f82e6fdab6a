/*
 * Clears focus from the search field each time a touch on the list ends, and returns false so the
 * list still handles every touch normally.
 */
package com.admin.web.history

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import unnamed.WebHistoryBinding

internal class ClearFocusTouchListener(private val binding: WebHistoryBinding): RecyclerView.SimpleOnItemTouchListener() {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when(e.actionMasked) {
            MotionEvent.ACTION_UP -> {
                binding.etSearch.clearFocus()
            }
        }
        return false
    }

}
