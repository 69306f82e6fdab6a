/*
 * A ConstraintLayout that inflates the data-bound child row layout into itself when it is built,
 * so callers get a ready row. setBinding pushes a filter model and adapter dependency into that
 * binding and sets the checkbox's left icon by the model's depth.
 */
package com.minolio.feature.search.ui.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import unnamed.AdapterDependencyHolder
import unnamed.AdapterItem
import unnamed.BR
import unnamed.ChildItemBinding
import kr.co.minolio.R
import unnamed.FilterItemModel
import unnamed.LayoutIds

/**
 * LNB 메뉴 자식 아이템
 */
class LnbFilterChildView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
) {
    /**
     * attachToRoot is true, so the inflated layout becomes this view's child during construction
     * and is ready before setBinding runs.
     */
    val binding: ChildItemBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            LayoutIds.list_item_filter_lnb_child_layout, this, true
        )

    /**
     * A null or negative depth leaves the icon untouched. Depth 0 or 1 keeps the selector at its
     * intrinsic size. Depth 2 or more, for example, draws it as a size×size square from
     * lnb_filter_icon_small.
     */
    fun applyDepthIcon(isRadio: Boolean, depth: Int?) {
        if (depth == null || depth < 0) return
        binding.checkboxItem.setCompoundDrawablesWithIntrinsicBounds(
            if (isRadio) R.drawable.selector_search_lnb_filter_radio else R.drawable.selector_search_lnb_check_box,
            0,
            0,
            0
        )
        // Reads back the drawable just set so its bounds can be changed. setCompoundDrawables
        // keeps the bounds given here, while the intrinsic-bounds variant would reset them.
        val drawable = binding.checkboxItem.compoundDrawables[0]
        val size: Int = binding.checkboxItem.resources.getDimensionPixelSize(R.dimen.lnb_filter_icon_small)
        if (depth > 1) {
            drawable.setBounds(0, 0, size, size)
            binding.checkboxItem.setCompoundDrawables(
                drawable,
                null,
                null,
                null
            )
        }
    }

    fun setBinding(model: FilterItemModel, adapterDependency: AdapterDependencyHolder.AdapterDependency<AdapterItem>) {
        binding.setVariable(BR.model, model)
        binding.setVariable(BR.bindingAdapter, adapterDependency)
        // isRadio is always true here, so rows bound through setBinding always show the radio
        // selector.
        applyDepthIcon(true, model.depth)
    }
}
