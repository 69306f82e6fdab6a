/*
 * Shows review photo thumbnails in a RecyclerView with a fixed layout manager. initView creates
 * the adapter and must run before setDataList, because until then the adapter is null and the list
 * is dropped.
 */
package com.minolio.base.infrastructure.pdunit.view.component

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.data.entity.themeset.ReviewProductTheme
import com.minolio.feature.product.unit.widget.PUReviewThumbnailLayoutManager
import unnamed.ThumbnailAdapter
import unnamed.ThumbnailData

class ProductReviewThumbnailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var adapter: ThumbnailAdapter? = null

    init {
        layoutManager = PUReviewThumbnailLayoutManager()
    }

    fun initView(theme: ReviewProductTheme, action: (Int) -> Unit) {
        adapter = ThumbnailAdapter(theme).apply {
            setClickAction(action)
            // Inside apply, this is the adapter, so the call attaches it to this RecyclerView.
            setAdapter(this)
        }
    }

    fun setDataList(dataList: ArrayList<ThumbnailData>) {
        adapter?.setDataList(dataList)
    }
}
