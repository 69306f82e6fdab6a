/*
 * Shows review thumbnails in a horizontal RecyclerView whose items overlap through
 * ThumbnailSpacingDecoration. The adapter exists only after initView, so a setDataList call before
 * that drops both the list and the click action.
 */
package com.minolio.base.infrastructure.pdunit.view.component

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.ReviewThumbnailAdapter as ThumbnailAdapter
import unnamed.PUThumbnailInfo as ThumbnailItem

class ProductReviewNewSsgThumbnailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    private var thumbnailAdapter: ThumbnailAdapter? = null

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        addItemDecoration(ThumbnailSpacingDecoration(context))
    }

    fun initView() {
        thumbnailAdapter = ThumbnailAdapter(4)
        adapter = thumbnailAdapter
    }

    fun setDataList(dataList: ArrayList<ThumbnailItem>, action: (Int) -> Unit) {
        thumbnailAdapter?.let { adapter ->
            adapter.setClickAction(action)
            adapter.setDataList(dataList)
        }
    }
}
