/*
 * Shows a review's recommended attribute groups in a nested vertical list. initView builds the
 * inner adapter and sets up the list once. setData then passes each ReviewCommonGrp payload
 * through setRecom to that adapter, and it remembers the last group so that rebinding the same
 * object does nothing.
 */
package com.minolio.feature.product.review.presentation.holder.recom

import android.graphics.PorterDuff
import android.graphics.drawable.ShapeDrawable
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.review.data.entity.ReviewCommonGrp
import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder
import unnamed.ListItemData as AdapterItem
import androidx.recyclerview.widget.DividerItemDecoration
import unnamed.AttrGroupAdapter
import unnamed.CustomInfoUpdater
import unnamed.DisplayMallScreen
import unnamed.DisplayUtils
import unnamed.ReviewRecomAttrBinding

/**
 * 추천 속성 Holder
 */
class ReviewRecomAttrVHolder(@LayoutRes layoutRes: Int, parent: ViewGroup) :
    AutoVHolder<ReviewRecomAttrBinding, DisplayMallScreen, CustomInfoUpdater>(
        layoutRes,
        parent
    ) {
    override val binding: ReviewRecomAttrBinding
    /**
     * Created in initView and read by setRecom, so initView must run first or the lateinit access
     * throws.
     */
    private lateinit var mAdapter: AttrGroupAdapter
    /**
     * The last group handed to the adapter, compared by identity in setRecom.
     */
    private var mCommonGrp: ReviewCommonGrp? = null

    init {
        binding = ReviewRecomAttrBinding.bind(itemView)
    }

    override fun initView(handle: Handle<DisplayMallScreen, CustomInfoUpdater>?) {
        with(binding) {
            mAdapter = AttrGroupAdapter(handle?.model)

            val decoration = DividerItemDecoration(itemView.context, RecyclerView.VERTICAL)
            val shapeDrawable = ShapeDrawable()
            shapeDrawable.intrinsicHeight =
                DisplayUtils.dpToPx(itemView.context, 35)
            // A zero color under SRC_IN makes the divider drawable fully transparent, so the
            // decoration only adds 35dp of space between rows.
            shapeDrawable.setColorFilter(0, PorterDuff.Mode.SRC_IN)
            decoration.setDrawable(shapeDrawable)
            rvAttr.addItemDecoration(decoration)
            // With the item animator removed, adapter changes redraw without the default change
            // animations.
            rvAttr.setItemAnimator(null)
            rvAttr.setLayoutManager(
                LinearLayoutManager(
                    binding.root.context,
                    RecyclerView.VERTICAL,
                    false
                )
            )
            rvAttr.setAdapter(mAdapter)
        }
    }

    override fun setData(position: Int, baseItem: AdapterItem) {
        (baseItem.item as? ReviewCommonGrp)?.let {
            setRecom(it)
        }
    }

    fun setRecom(commonGrp: ReviewCommonGrp) {
        if (binding == null) {
            return
        }
        // Only the same instance is skipped; a different object with equal contents still resets
        // the adapter.
        if (mCommonGrp === commonGrp) {
            return
        }
        mCommonGrp = commonGrp
        mAdapter.setCommonGrp(commonGrp)
    }

}
