/*
 * Binds a review event row's title, date and content text, and tints the row background with the
 * event's color. initView hides the banner image once per holder. setData passes the item to
 * setEvent, which is public and can also be called on its own.
 */
package com.minolio.feature.product.review.presentation.holder.event

import android.graphics.Color
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import com.minolio.feature.product.review.data.entity.ReviewEventItem
import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder
import kr.co.minolio.R
import unnamed.CustomInfoUpdater
import unnamed.DisplayMallScreen
import unnamed.ListItemData
import unnamed.ReviewEventBinding
import unnamed.setTintMutate

class ReviewEventVHolder(@LayoutRes layoutRes: Int, parent: ViewGroup) :
    AutoVHolder<ReviewEventBinding, DisplayMallScreen, CustomInfoUpdater>(layoutRes, parent) {

    override val binding = ReviewEventBinding.bind(itemView)

    override fun initView(handle: Handle<DisplayMallScreen, CustomInfoUpdater>?) {
        // The layout is also the item page's event banner (ReviewEventViewHolder): this row shows no image.
        binding.sdBanner.isGone = true
    }

    override fun setData(
        position: Int,
        baseItem: ListItemData
    ) {
        val event = baseItem.item ?: return
        setEvent(event as ReviewEventItem)
    }

    fun setEvent(eventItem: ReviewEventItem) {
        with(binding) {
            tvEventTitle.text = eventItem.title
            tvEventDate.text = eventItem.eventDate
            tvEventCntt.text = eventItem.cntt
        }

        // Falls back to gray when the background color string can't be parsed.
        val color =  try {
            // parseColor needs a leading '#' for hex: "#FFEEDD" parses, but "FFEEDD" is not a
            // known color name, so it throws and the row falls back to gray100.
            Color.parseColor(eventItem.imgBgCol)
        } catch (error: Exception) {
            ResourcesCompat.getColor(itemView.context.resources, R.color.gray100, null)
        }

        // This runs on every bind, so each row's background color comes from its own event and not
        // from the row bound before it.
        itemView.background.setTintMutate(color)
    }
}
