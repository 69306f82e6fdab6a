/*
 * Sets up the adapter for the review media list. The init block passes the adapter to
 * ReviewMediaTypes.defineAutoViewHolder at construction. initProperty later wraps a media callback
 * and an index state in one AutoVHolder.Handle and hands it to setCustomProperty.
 */
package com.minolio.feature.product.detail.presentation.common.review.media

import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder
import unnamed.BaseViewHolder
import unnamed.AutoAdapterBase
import unnamed.FragmentState
import unnamed.IndexedState
import unnamed.MediaActionCallback
import unnamed.VideoEventListener

class ReviewMediaAdapter(fragmentState: FragmentState, videoListener: VideoEventListener) : AutoAdapterBase<ReviewMediaTypes.ViewType>(fragmentState, videoListener) {

    init {
        ReviewMediaTypes.defineAutoViewHolder(this)
    }

    /**
     * Each call builds a new Handle from the given pair and passes it to setCustomProperty.
     */
    fun initProperty(uiHandle: MediaActionCallback, modelHandle: IndexedState) {
        val handle = AutoVHolder.Handle(uiHandle, modelHandle)
        setCustomProperty(BaseViewHolder.CustomProperty(handle))
    }

}
