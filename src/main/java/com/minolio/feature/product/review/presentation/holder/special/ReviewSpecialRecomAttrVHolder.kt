/*
 * Shows a titled, horizontally scrolling row of recommended attributes in a review list. initView
 * builds the inner RecyclerView and its ReviewPersonalAdapter once. Each bind then passes the
 * item's ReviewRecomAttrState through setData to setPersonal, which sets the title and hands the
 * state and view type to that adapter. initView must run before any bind, because mAdapter is
 * lateinit and setPersonal reads it.
 */
package com.minolio.feature.product.review.presentation.holder.special

import android.graphics.PorterDuff
import android.graphics.drawable.ShapeDrawable
import android.text.TextUtils
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder
import unnamed.ListItemData as AdapterItem
import androidx.recyclerview.widget.DividerItemDecoration
import unnamed.CustomInfoUpdater
import unnamed.DensityUtils
import unnamed.DisplayMallScreen
import unnamed.ReviewPersonalAdapter
import unnamed.ReviewRecomAttrState
import unnamed.ReviewSpecialRecomAttrBinding

class ReviewSpecialRecomAttrVHolder(@LayoutRes layoutRes: Int, parent: ViewGroup) : AutoVHolder<ReviewSpecialRecomAttrBinding, DisplayMallScreen, CustomInfoUpdater>(layoutRes, parent) {
    override val binding: ReviewSpecialRecomAttrBinding

    private lateinit var mAdapter: ReviewPersonalAdapter

    /**
     * Holds the last state that was bound. It is compared by reference, so binding the same object
     * again does no work.
     */
    private var mReviewPersonalSelect: ReviewRecomAttrState? = null

    init {
        binding = ReviewSpecialRecomAttrBinding.bind(itemView)
    }

    override fun initView(handle: com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder.Handle<DisplayMallScreen, CustomInfoUpdater>?) {
        val layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)

        val divider = DividerItemDecoration(itemView.context, RecyclerView.HORIZONTAL)
        val oval = ShapeDrawable()
        oval.intrinsicWidth = DensityUtils.dpToPx(itemView.context, 6)
        // Color 0 is fully transparent in ARGB. With SRC_IN the oval paints nothing, so the
        // divider only adds a 6dp gap between items.
        oval.setColorFilter(0, PorterDuff.Mode.SRC_IN)
        divider.setDrawable(oval)

        // A null handle gives the adapter a null model.
        mAdapter = ReviewPersonalAdapter(handle?.model)
        binding.rvAttr.layoutManager = layoutManager
        binding.rvAttr.addItemDecoration(divider)

        //하위 view에 On/Off 되어도 애니메이션을 주지 않음.
        binding.rvAttr.itemAnimator = null
        binding.rvAttr.adapter = mAdapter
    }

    override fun setData(position: Int, baseItem: AdapterItem) {
        val data = baseItem.getItem()
        if (data != null) {
            // The cast is unchecked, so an item of another type throws ClassCastException. A null
            // item is skipped and the view keeps its last content.
            setPersonal(data as ReviewRecomAttrState, baseItem.getViewType())
        }
    }

    fun setPersonal(reviewPersonalSelect: ReviewRecomAttrState, viewType: Int) {

        // This checks identity, not equality. An equal but different instance still refreshes the
        // title and adapter.
        if (mReviewPersonalSelect === reviewPersonalSelect) {
            return
        }
        mReviewPersonalSelect = reviewPersonalSelect

        val title = reviewPersonalSelect.title
        // A null or empty title leaves the text view showing whatever it held before.
        if (!TextUtils.isEmpty(title)) {
            binding.tvAttrGrpNm.text = title
        }

        mAdapter.setPersonal(reviewPersonalSelect, viewType)
    }
}
