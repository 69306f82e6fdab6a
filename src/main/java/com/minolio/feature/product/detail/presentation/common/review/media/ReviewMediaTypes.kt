package com.minolio.feature.product.detail.presentation.common.review.media

import unnamed.AutoAdapterBase
import unnamed.ReviewMediaViewHolder

/**
 * Section and view type of the review media grid: every row is a media cell, put in by
 * ReviewMediaListPresenter with view type 10.
 */
object ReviewMediaTypes {

    enum class ViewType {
        Media,
    }

    private const val TYPE_MEDIA = 10

    fun defineAutoViewHolder(adapter: AutoAdapterBase<ViewType>) {
        adapter.setAuto(TYPE_MEDIA, ReviewMediaViewHolder::class.java)
    }
}
