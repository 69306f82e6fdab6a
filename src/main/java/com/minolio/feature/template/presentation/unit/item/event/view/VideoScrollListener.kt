/*
 * Forwards each scroll-state change and scroll event from the RecyclerView to the injected
 * property's videoListener, dropping the RecyclerView and the dx and dy offsets.
 */
package com.minolio.feature.template.presentation.unit.item.event.view

import androidx.recyclerview.widget.RecyclerView
import unnamed.BaseUnitViewHolder.ViewHolderProperty as EventProperty

internal class VideoScrollListener(
    private val property: EventProperty
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        property.videoListener.onScrollStateChanged(newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        property.videoListener.onScrolled()
    }
}
