/*
 * Shows a star rating row where a touch both redraws the stars and label and reports the chosen
 * position to the model. initView attaches the touch listener once. setData replays a stored
 * position through the same updateUI path, so bound data and touches render the same way.
 */
package com.minolio.feature.product.review.presentation.holder.basic

import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder
import com.minolio.feature.product.review.presentation.view.StarPointTouchView

import unnamed.ListItemData as AdapterItem
import unnamed.CustomInfoUpdater
import unnamed.DisplayMallScreen
import unnamed.ReviewStarBinding
import unnamed.ReviewStarUiData

internal class ReviewStarVHolder(@LayoutRes layoutRes: Int, parent: ViewGroup) : AutoVHolder<ReviewStarBinding, DisplayMallScreen, CustomInfoUpdater>(layoutRes, parent) {
    final override val binding: ReviewStarBinding = ReviewStarBinding.bind(itemView)

    private fun updateUI(starPosition: Int) {
        // -1 means no star is chosen; the stars and label are then left as they are.
        if (starPosition == -1) return

        binding.run {
            vStarpoint.setStarView(starPosition)

            // The label is looked up by resource name from the zero-based position, so position 2
            // reads the string named prod_review_star_txt_3.
            vPointText.setText(
                vPointText.context.resources.getIdentifier(
                    "prod_review_star_txt_${starPosition+1}", "string",
                    vPointText.context.packageName)
            )
        }
    }

    final override fun initView(handle: Handle<DisplayMallScreen, CustomInfoUpdater>?) {
        binding.run {
            vStarpoint.setOnStarPointTouchPosition(object : StarPointTouchView.OnStarPointTouchListener {
                override fun onTouchDown() { }
                override fun onFillStarPosition(position: Int) {
                    updateUI(position)
                    // The view is updated first whether or not a handle exists; the model then
                    // gets the zero-based position under SELECT_STAR_POINT.
                    handle?.model?.update("SELECT_STAR_POINT", position)
                }
                override fun onTouchUp() { }
            })
        }
    }

    final override fun setData(position: Int, baseItem: AdapterItem) {
        (baseItem.item as ReviewStarUiData?)?.let {
            updateUI(it.starPosition)
        }
    }

}
