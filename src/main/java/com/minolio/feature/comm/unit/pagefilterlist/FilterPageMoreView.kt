/*
 * Shows the more button as an image inflated into this frame, with its selected state and size
 * taken from that image.
 */
package com.minolio.feature.comm.unit.pagefilterlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import kr.co.minolio.R

class FilterPageMoreView : FrameLayout {
    var moreImage: ImageView

    constructor(context: Context) : super(context) {
        val view = LayoutInflater.from(context).inflate(R.layout.item_search_filter_page_more, this, true)
        moreImage = view.findViewById<View>(R.id.image_more) as ImageView
    }

    override fun isSelected(): Boolean {
        // Reports the image's selected state, not the frame's own.
        return moreImage.isSelected
    }

    fun setOptionMoreHeight(pxSize: Int) {
        // Sets both sides to the given size and assumes the image's params are
        // FrameLayout.LayoutParams; assigning them again makes the new size apply.
        val param = moreImage.layoutParams as LayoutParams
        param.width = pxSize
        param.height = pxSize
        moreImage.layoutParams = param
    }
}
