/*
 * A dropdown box for picking additional component products. Header taps and item taps become
 * SelectionAction values passed to intent, each preceded by a reacting log where it applies.
 * effect carries height updates. State changes are mirrored into the group's uiState. resetView
 * also clears the per-item selection flags so the list redraws unselected.
 */
package com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.cmpt

import android.content.Context
import android.util.AttributeSet

import com.minolio.feature.product.detail.presentation.optionbar.common.view.dropdown.DropDownOptionBox

import unnamed.BaseOptionItem
import unnamed.ColorState
import unnamed.ComponentItemStockInfo
import unnamed.SelectBoxListener
import unnamed.SelectionAction
import unnamed.UiEffect
import unnamed.getDefaultDtlInfo
import unnamed.sendReacting

class ProdOptHeaderCmptTextSelectBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DropDownOptionBox(context, attrs, defStyleAttr), SelectBoxListener {

    var intent: (SelectionAction) -> Unit = {}
    var effect: (UiEffect) -> Unit = {}

    init {
        // The log is sent only for a group that is neither DISABLED nor expanded. OptionGroupClick
        // is still forwarded for a disabled group.
        onGroupClicked = {
            getData()?.let { groupItem ->
                if (groupItem.uiState.state != ColorState.DISABLED && !groupItem.uiState.expand) {
                    optBarViewHelper?.sendReacting("t00060", getDefaultDtlInfo(unitTextValue = "추가구성상품_상세레이어"))
                }
                intent.invoke(SelectionAction.OptionGroupClick(groupItem))
            }
        }

        // The action carries the group's depth rather than the group itself. Rows that are not a
        // BaseOptionItem are ignored.
        onItemClicked = { _, item ->
            getData()?.let { groupItem ->
                (item as? BaseOptionItem)?.let { optionItem ->
                    optBarViewHelper?.sendReacting("t00060", getDefaultDtlInfo(unitTextValue = "추가구성상품_선택"))
                    intent.invoke(SelectionAction.SelectCmptOptionAction(groupItem.groupDepth, optionItem))
                }
            }
        }
    }

    /**
     * An index of -1 disables the box. Other valid indexes replay onItemClicked, with logging. An
     * out-of-range index is ignored.
     */
    override fun onSelectedSelectBox(idx: Int, obj: Any?) {
        if (idx == -1) {
            updateView(ColorState.DISABLED)
        } else {
            getData()?.itemList?.getOrNull(idx)?.let {
                onItemClicked.invoke(idx, it)
            }
        }
    }

    /**
     * Only ComponentItemStockInfo rows are unselected. The adapter refresh is skipped when
     * itemList is null.
     */
    fun resetView(state: ColorState) {
        updateView(state)
        getData()?.itemList?.let { items ->
            items.forEach {
                (it as? ComponentItemStockInfo)?.selectState?.isSelected = false
            }
            itemAdapter.notifyDataSetChanged()
        }
    }

    /**
     * With groupDepth 3, updateState(3) expands the box and sets it to SELECTED. Any other depth
     * collapses it and sets it to DEFAULT.
     */
    fun updateState(depth: Int) {
        getData()?.let {
            it.uiState.expand = it.groupDepth == depth
            it.uiState.state = if (it.groupDepth == depth) ColorState.SELECTED else ColorState.DEFAULT
            updateViewByUiState(it.uiState)
        }
    }

    /**
     * The data is updated before super redraws. With no data, only the view changes.
     */
    override fun updateView(state: ColorState) {
        getData()?.uiState?.state = state
        super.updateView(state)
    }

    override fun updateView(expand: Boolean) {
        super.updateView(expand)
        if (expand) effect.invoke(UiEffect.UpdateHeight)
    }
}
