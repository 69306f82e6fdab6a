/*
 * Forwards scroll state changes and scroll movement to the video listener held in a view holder
 * property, which is looked up again on every event.
 */
package com.minolio.base.infrastructure.pdunit.view

import androidx.recyclerview.widget.RecyclerView
import unnamed.BaseUnitViewHolder.ViewHolderProperty as EventProperty

internal class EventScrollListener(private val property: EventProperty) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        property.videoListener.onScrollStateChanged(newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        property.videoListener.onScrolled()
    }
}
