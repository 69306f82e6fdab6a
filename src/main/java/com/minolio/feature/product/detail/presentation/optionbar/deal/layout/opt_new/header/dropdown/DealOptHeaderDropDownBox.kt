/*
 * A drop-down box in a deal option bar header that turns group and item clicks into
 * SelectionAction intents and UiEffect effects, passing each to whichever callback the owner
 * assigns to intent and effect. The group data is read from the binding root's tag on every
 * access, so each handler does nothing until a DealOptionGroupUiData has been tagged. The init
 * block wires the base class click callbacks to static companion handlers that receive the box
 * itself. List selections from onSelectedSelectBox take the same item-click path. updateState
 * expands and highlights only the box whose group depth matches, and an expanding view then asks
 * for a height update.
 */
package com.minolio.feature.product.detail.presentation.optionbar.deal.layout.opt_new.header.dropdown

import android.content.Context
import android.util.AttributeSet

import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.product.detail.presentation.optionbar.common.view.dropdown.DropDownOptionBox

import unnamed.ColorState
import unnamed.DealItemBase
import unnamed.DealOptionGroupUiData
import unnamed.DealOptType as OptionType
import unnamed.ParamFunction
import unnamed.ProductItemInfo
import unnamed.SelectBoxListener
import unnamed.SelectionAction
import unnamed.ToastOption
import unnamed.UiEffect
import unnamed.getDefaultDtlInfo
import unnamed.isTrueY
import unnamed.sendReacting

class DealOptHeaderDropDownBox @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DropDownOptionBox(context, attrs, defStyleAttr), SelectBoxListener {

    companion object {
        /**
         * Default target for intent, so invoking it before an owner assigns a handler is a no-op.
         */
        private fun ignoreIntent(intent: SelectionAction) {
        }

        private fun handleGroupClick(box : DealOptHeaderDropDownBox) {
            val groupUiData = box.groupUiData ?: return
            // A disabled group only shows the sold-out toast and sends no intent, so it cannot be
            // opened.
            if (groupUiData.uiState.state == ColorState.DISABLED) {
                box.effect.invoke(UiEffect.ShowToast(type = ToastOption.SoldOutOption))
            } else {
                // Logging happens only when the group is opening, since expand is still false
                // before the click. CMPT groups log the product layer label and every other type
                // logs the option layer label.
                if (!groupUiData.uiState.expand) {
                    box.optBarViewHelper?.sendReacting(
                        "t00060",
                        getDefaultDtlInfo(
                            unitTextValue = if (groupUiData.optionType == OptionType.CMPT)
                                "상품_상세레이어" // 상품 상세 레이어
                            else
                                "옵션_상세레이어" // 옵션 상세 레이어
                        )
                    )
                }
                box.intent.invoke(SelectionAction.OptionGroupClick(groupUiData))
            }
        }

        private fun handleItemClick(box : DealOptHeaderDropDownBox, index: Int, selectBoxItem: ProductItemInfo) {
            val groupUiData = box.groupUiData ?: return
            // Items that are not DealItemBase, or have no deal option item, are dropped without an
            // intent.
            val data = (selectBoxItem as? DealItemBase)?.dealSelectBoxOptionItem ?: return

            when (groupUiData.optionType) {
                // 구성 상품
                OptionType.CMPT -> {
                    // The selection log is skipped for sold-out or stopped products, but the
                    // DealProductClick intent below is sent in every case.
                    if (!data.dealCmptItemList?.soldOutYn.isTrueY() &&
                        !data.dealCmptItemList?.stoppedSellingYn.isTrueY()
                    ) {
                        box.optBarViewHelper?.sendReacting(
                            "t00060",
                            getDefaultDtlInfo(unitTextValue = "상품_선택") // 상품 선택
                        )
                    }
                    box.intent.invoke(
                        SelectionAction.DealProductClick(
                            group = groupUiData,
                            select = data,
                            bSelectedByUser = true
                        )
                    )
                }
                // 구성 옵션
                OptionType.CMPT_OPTION -> {
                    // Sold-out options show a toast instead of sending DealOptionClick.
                    if (selectBoxItem.isSoldOut) {
                        box.effect.invoke(UiEffect.ShowToast(type = ToastOption.SoldOutOption))
                    } else {
                        box.intent.invoke(SelectionAction.DealOptionClick(index, data))
                    }
                }
                else -> {}
            }
        }

        private fun handleApplyAlarm(box : DealOptHeaderDropDownBox, selectBoxItem: ProductItemInfo) {
            (selectBoxItem as? DealItemBase)?.let { item ->
                box.optBarViewHelper?.sendReacting(
                    "t00060",
                    ReactingLogData.DtlInfo("item", item.selectBoxItemId).apply {
                        addUnitText(
                            UnitTextInfo(
                                "tarea_addt_val",
                                "입고알림" // 입고알림
                            )
                        )
                    }
                )
                // A null alarmUrl is passed on as an empty string.
                box.effect.invoke(UiEffect.MoveStockAlarm(item.alarmUrl.orEmpty())) // 입고 알림
            }
        }

        private fun ignoreEffect(effect: UiEffect) {
        }
    }

    /**
     * Computed on each read from the tag rather than stored, so it tracks whatever data was last
     * tagged onto the root.
     */
    val groupUiData: DealOptionGroupUiData?
        get() {
            return binding.root.tag as? DealOptionGroupUiData
        }

    var intent: ParamFunction<SelectionAction, Unit> = ParamFunction(::ignoreIntent)

    /**
     * Default no-op, so toasts, stock-alarm moves and height updates are discarded until an owner
     * assigns a handler.
     */
    var effect: ParamFunction<UiEffect, Unit> = ParamFunction(::ignoreEffect)

    init {
        // Handlers receive this box explicitly because they are companion functions and read its
        // group data, helper and callbacks.
        onGroupClicked = {
            handleGroupClick(this)
        }
        onItemClicked = { index, selectBoxItem ->
            handleItemClick(this, index, selectBoxItem)
        }
        onApplyAlarm = { selectBoxItem ->
            handleApplyAlarm(this, selectBoxItem)
        }
    }

    /**
     * Reuses onItemClicked so list selections follow the same CMPT and CMPT_OPTION rules; data
     * that is not DealItemBase is ignored.
     */
    override fun onSelectedSelectBox(index: Int, data: Any?) {
        (data as? DealItemBase)?.let { onItemClicked.invoke(index, it) }
    }

    // 그룹 UI 변경 및 아이템 UI 변경.
    fun updateState(depth: Int) {
        // Given groups at depths 0, 1 and 2, updateState(1) makes the depth 1 group expanded and
        // SELECTED and sets the others to collapsed and DEFAULT, including one previously
        // DISABLED.
        groupUiData?.let { data ->
            data.uiState.expand = data.depth == depth
            data.uiState.state =
                if (data.depth == depth)
                    ColorState.SELECTED
                else
                    ColorState.DEFAULT
            updateViewByUiState(data.uiState)
        }
    }

    override fun updateView(expand: Boolean) {
        super.updateView(expand)
        // The height update is requested only when expanding, not when collapsing.
        if (expand) {
            effect.invoke(UiEffect.UpdateHeight)
        }
    }

}
