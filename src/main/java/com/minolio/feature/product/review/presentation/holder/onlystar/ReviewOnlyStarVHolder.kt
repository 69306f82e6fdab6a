/*
 * Shows a star-rating-only row that ignores the bound item's data. Each bind configures the star
 * view's images and forwards the touched star position to the handle's model under the key
 * SELECT_FIRST_STAR_POINT.
 */
package com.minolio.feature.product.review.presentation.holder.onlystar

import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.compose.runtime.internal.StabilityInferred

import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder
import com.minolio.feature.product.review.presentation.view.StarPointTouchView

import unnamed.ListItemData as AdapterItem
import unnamed.DrawableRes2
import unnamed.CustomInfoUpdater as HolderModel
import unnamed.DisplayMallScreen as HolderUi
import unnamed.ReviewOnlyStarBinding
import unnamed.toPx

/**
 * 별점만 등록
 */
@StabilityInferred(parameters = 0)
class ReviewOnlyStarVHolder(
    @LayoutRes layoutRes: Int,
    parent: ViewGroup
) : AutoVHolder<ReviewOnlyStarBinding, HolderUi, HolderModel>(layoutRes, parent) {

    override val binding: ReviewOnlyStarBinding = ReviewOnlyStarBinding.bind(itemView)

    override fun initView(handle: AutoVHolder.Handle<HolderUi, HolderModel>?) {
    }

    override fun setData(position: Int, baseItem: AdapterItem) {
        // position and baseItem are ignored, so every bind produces the same view setup.
        setData()
    }

    /**
     * Runs on every bind and replaces the star view's listener, so a recycled holder keeps only
     * the latest one.
     */
    fun setData() {
        binding.vStarpoint.setImageRes(
            DrawableRes2.my_gate_ic_star_pd,
            DrawableRes2.my_gate_ic_star,
            14.toPx().toInt()
        )
        binding.vStarpoint.setOnStarPointTouchPosition(object :
            StarPointTouchView.OnStarPointTouchListener {
            override fun onTouchDown() {}
            override fun onTouchUp() {}
            // When handle or its model is null, the touched position is dropped without effect;
            // touch down and up trigger nothing.
            override fun onFillStarPosition(position: Int) {
                handle?.model?.update("SELECT_FIRST_STAR_POINT", position)
            }
        })
    }
}
