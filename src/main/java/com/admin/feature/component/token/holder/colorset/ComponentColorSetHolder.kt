/*
 * Binds one color set row: its name, a nested list of its colors, and an arrow that expands or
 * collapses that list. Tapping the name flips the isExpanded flag on the data read from
 * itemView.tag and asks the owning adapter to rebind the row. Tapping the arrow replays a click on
 * the name, so both paths share one handler.
 */
package com.admin.feature.component.token.holder.colorset

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.AttributeAdapter
import unnamed.BaseUnitViewHolder.ViewHolderProperty
import unnamed.BindingViewHolder2
import unnamed.ColorSetUiData
import unnamed.TokenColorSetItemBinding
import unnamed.getInflater

class ComponentColorSetHolder(
    parent: ViewGroup,
    property: ViewHolderProperty,
) : BindingViewHolder2<TokenColorSetItemBinding, ColorSetUiData>(
    TokenColorSetItemBinding.inflate(parent.getInflater(), parent, false),
    property,
) {
    // 주의: Holder 생성 때 즉시 초기화된다.
    private val colorAdapter = AttributeAdapter(property)

    fun updateExpandedState(data: ColorSetUiData) {
        with(binding) {
            rvColor.isVisible = data.isExpanded
            // While expanded, the arrow is turned 180 degrees; 0 restores it.
            btnArrow.rotation = if (data.isExpanded) 180f else 0f
        }
    }

    override fun onDataChanged(data: ColorSetUiData, position: Int) {
        with(binding) {
            tvColorSetNm.text = data.colorSetNm
            colorAdapter.setData(data.colorSet)
            // With no colors the arrow is hidden, which matches the empty check in toggleExpanded.
            btnArrow.isVisible = data.colorSet.isNotEmpty()
        }
        updateExpandedState(data)
    }

    override fun onDataDuplicated(data: ColorSetUiData, position: Int) {
        // Only the expanded state is refreshed here; the name and the color list keep their
        // earlier binding.
        updateExpandedState(data)
    }

    // 색상 목록이 있을 때만 펼침 상태를 토글하고 해당 아이템을 다시 바인딩한다.
    fun toggleExpanded(view: View) {
        // Does nothing if the tag is missing or is not a ColorSetUiData.
        val data = itemView.tag as? ColorSetUiData ?: return
        if (data.colorSet.isEmpty()) return
        data.isExpanded = !data.isExpanded
        // If bindingAdapter is null, nothing is rebound, so the flag changes but the view does not
        // update yet.
        bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
    }

    // 사용자가 button 을 클릭하면 호출될 수 있다.
    fun onArrowClick(view: View) {
        binding.tvColorSetNm.performClick()
    }

    init {
        with(binding) {
            tvColorSetNm.setOnClickListener { toggleExpanded(it) }
            btnArrow.setOnClickListener { onArrowClick(it) }
            // 세로 스크롤을 막은 목록: 부모 목록 안에서 전체 높이로 펼쳐진다.
            rvColor.layoutManager = object : LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            rvColor.adapter = colorAdapter
        }
    }
}
