/*
 * Watches touches on a RecyclerView and drops focus from the search field each time a finger
 * lifts.
 */
package com.admin.feature.web.history

import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import unnamed.WebHistoryBinding

class ClearFocusTouchListener(private val binding: WebHistoryBinding) : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_UP) {
            binding.etSearch.clearFocus()
        }
        // Never intercepts, so scrolling and item clicks still work.
        return false
    }
}
