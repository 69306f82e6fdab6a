/*
 * Passes a RecyclerView's scroll-state changes and scroll movements on to a VideoEventListener,
 * dropping the view and the dx/dy deltas.
 */
package com.minolio.feature.product.unit.view

import androidx.recyclerview.widget.RecyclerView
import unnamed.VideoEventListener

class PUImageSwipeScrollListener(val videoListener: VideoEventListener) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        videoListener.onScrollStateChanged(newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        videoListener.onScrolled()
    }
}
