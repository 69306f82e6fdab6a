/*
 * Lists review-writing instructions in a vertical RecyclerView, taking prebuilt rows from the
 * caller. The view type of each row picks its holder: VIEW_TYPE_TITLE maps to the heading holder
 * and VIEW_TYPE_INFO to the instruction holder.
 */
package com.minolio.feature.product.review.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.minolio.feature.product.review.presentation.holder.guide.ReviewGuideTitleVHolder
import com.minolio.feature.product.review.presentation.holder.guide.ReviewGuideVHolder
import unnamed.AutoViewAdapter
import unnamed.ItemDataList
import unnamed.LayoutIds
import unnamed.ListItemData
import unnamed.ViewReviewGuideBinding

//-------------------------------------------------------------------
// 리뷰 작성방법 뷰
//-------------------------------------------------------------------
class ReviewGuideView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Callers must tag their ListItemData with these keys; a row with any other type matches
         * no mapping in this view.
         */
        const val VIEW_TYPE_TITLE = 16
        const val VIEW_TYPE_INFO = 17
    }

    private val binding = ViewReviewGuideBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each call replaces the layout manager and builds a fresh adapter, so earlier rows are
     * dropped rather than merged with the new ones.
     */
    fun setData(baseItems: ArrayList<ListItemData>) {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = AutoViewAdapter(ItemDataList())
                .map(VIEW_TYPE_TITLE, ReviewGuideTitleVHolder::class, LayoutIds.list_item_review_guide_title)
                .map(VIEW_TYPE_INFO, ReviewGuideVHolder::class, LayoutIds.list_item_review_guide)
                .apply {
                    model.setData(baseItems)
                }
        }
    }
}
