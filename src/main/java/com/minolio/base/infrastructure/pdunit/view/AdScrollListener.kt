/*
 * Forwards a RecyclerView's scroll state changes and scroll movement to a video event listener,
 * dropping the view and the deltas.
 */
package com.minolio.base.infrastructure.pdunit.view

import androidx.recyclerview.widget.RecyclerView
import unnamed.VideoEventListener

internal class AdScrollListener(private val videoListener: VideoEventListener) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        videoListener.onScrollStateChanged(newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        videoListener.onScrolled()
    }
}
