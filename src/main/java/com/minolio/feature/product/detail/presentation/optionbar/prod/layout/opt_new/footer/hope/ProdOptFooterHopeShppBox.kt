/*
 * A dropdown box for choosing a hope-shipping date. Taps on the group header and on date rows
 * become SelectionAction values passed to intent, while toasts and height changes go out through
 * effect. A date that is not a working day is refused with a toast instead of an action. Every
 * ColorState change is written into the group's uiState before the view redraws, so the data and
 * the view agree.
 */
package com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.footer.hope

import android.content.Context
import android.util.AttributeSet

import com.minolio.feature.product.detail.presentation.optionbar.common.view.dropdown.DropDownOptionBox

import unnamed.ColorState
import unnamed.OptionGroupUiData
import unnamed.ProdStockItem
import unnamed.SelectBoxListener
import unnamed.SelectionAction
import unnamed.ToastOption
import unnamed.UiEffect
import unnamed.getDefaultDtlInfo
import unnamed.sendReacting

/**
 * 희망배송 날짜를 선택하는 옵션 박스
 */
class ProdOptFooterHopeShppBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DropDownOptionBox(context, attrs, defStyleAttr), SelectBoxListener {

    /**
     * The default is a no-op, so taps do nothing until the owner assigns this.
     */
    var intent: (SelectionAction) -> Unit = {}
    var effect: (UiEffect) -> Unit = {}

    init {
        // The reacting log is sent only while uiState.expand is false, but OptionGroupClick is
        // forwarded in both cases.
        onGroupClicked = {
            getData()?.let { data ->
                if (!data.uiState.expand) {
                    this@ProdOptFooterHopeShppBox.optBarViewHelper?.sendReacting("t00060", getDefaultDtlInfo(unitTextValue = "희망발송일_상세레이어"))
                }
                intent.invoke(SelectionAction.OptionGroupClick(data))
            }
        }

        // Nothing happens unless the group is an OptionGroupUiData and the tapped row is a
        // ProdStockItem.
        onItemClicked = { _, item ->
            val groupItem = getData() as? OptionGroupUiData
            val hopeDate = item as? ProdStockItem
            if (groupItem != null && hopeDate != null) {
                if (hopeDate.isWorkingDay()) {
                    optBarViewHelper?.sendReacting("t00060", getDefaultDtlInfo(unitTextValue = "희망발송일_선택"))
                    intent.invoke(SelectionAction.SelectHopeOptionAction(groupItem, hopeDate))
                } else {
                    // 영업일이 아닌 날짜는 선택하지 않고 안내만 한다
                    effect.invoke(UiEffect.ShowToast(ToastOption.ChangeDay))
                }
            }
        }
    }

    /**
     * Returns "" when there is no data, no selection, a selection that is not a ProdStockItem, or
     * a null pdHopeShppList or dt.
     */
    fun getSelectedValue(): String {
        return (getData() as? OptionGroupUiData)?.selectOption
            ?.let { it as? ProdStockItem }?.pdHopeShppList?.dt
            ?: ""
    }

    /**
     * An index of -1 disables the box. Any other index goes through onItemClicked, so a
     * programmatic selection gets the same logging and working-day check. An out-of-range index is
     * ignored by getOrNull.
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
     * For example, with groupDepth 2, updateState(2) expands the box and sets it to SELECTED,
     * while updateState(1) collapses it and sets it to DEFAULT.
     */
    fun updateState(depth: Int) {
        getData()?.let {
            it.uiState.expand = it.groupDepth == depth
            it.uiState.state = if (it.groupDepth == depth) ColorState.SELECTED else ColorState.DEFAULT
            updateViewByUiState(it.uiState)
        }
    }

    override fun updateView(state: ColorState) {
        getData()?.uiState?.state = state
        super.updateView(state)
    }

    /**
     * UpdateHeight is sent only when opening, after super has applied the change.
     */
    override fun updateView(expand: Boolean) {
        super.updateView(expand)
        if (expand) effect.invoke(UiEffect.UpdateHeight)
    }
}
