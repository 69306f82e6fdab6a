/*
 * Turns option-bar selection actions into state changes, view updates and listener callbacks.
 * processIntent changes group uiState and item selection flags in place. It leaves recalculation
 * of groups and lower-depth lists to OptionUpdater and reads shared state from action: user option
 * items, component view map, option views and stock service. processEffect handles side effects
 * such as toasts, the calendar layer and layout refresh. Picking an item at the last depth makes
 * processIntent call itself with OptionClick, so the listener learns of the finished choice.
 */
package unnamed

import com.minolio.feature.product.detail.presentation.optionbar.common.view.dropdown.DropDownOptionBox
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.dropdown.ProdOptHeaderDropDownBox
import unnamed.OnPdHelperListener as OptionBarListener
import unnamed.OptionGroupType as OptionType
import unnamed.ProductOptionAction as ProdOptionBarLayerAction

/**
 * 상품 옵션바 Presenter
 * @property action ProdOptionBarLayerAction
 * @property updateLayout () -> Unit
 * @property listener OptionBarListener?
 */
class OptionBarPresenter(
    private val action: ProdOptionBarLayerAction,
    private val updateLayout: () -> Unit = {},
    private val listener: OptionBarListener? = null
) {

    /**
     * Calendar, Toast 등과 같은 특수 이벤트 동작
     * @param effect UiEffect
     * @param selectBox SelectBoxListener?
     */
    fun processEffect(effect: UiEffect, selectBox: SelectBoxListener? = null) {
        // Every effect except ShowToast goes to a callback, so with no listener and a no-op
        // updateLayout only the toast has any visible result.
        when (effect) {
            is UiEffect.UpdateHeight -> {
                updateLayout()
            }
            is UiEffect.ShowToast -> {
                ToastHelper.show(effect.type.string)
            }
            is UiEffect.ShowCalenderLayer -> {
                listener?.showCalendarLayer(
                    effect.group,
                    effect.group.groupDepth,
                    selectBox
                )
            }
            is UiEffect.MoveStockAlarm -> {
                listener?.onStockApplyClicked()
            }
        }
    }

    /**
     * SelectionAction에 따른 동작 처리
     * @param intent SelectionAction
     * @param selectBox SelectBoxListener?
     */
    fun processIntent(intent: SelectionAction, selectBox: SelectBoxListener? = null) {
        // Every branch is synchronous. UpdateOptionAction may re-enter this method with
        // OptionClick.
        when (intent) {
            is SelectionAction.OptionGroupClick -> {
                // A disabled group never expands; it explains itself with a toast.
                if (intent.group.uiState.state == ColorState.DISABLED) {
                    // A group that is not OptionGroupUiData has no sales data, so it gets the
                    // generic toast.
                    val optionGroup = (intent.group as? OptionGroupUiData)
                        ?: return processEffect(UiEffect.ShowToast(ToastOption.SelectOption))
                    optionGroup.salesData?.takeIf {
                        // The component toast is used only for a CMPT group with user items when
                        // the count for salesData.first is 0. Otherwise, including null salesData,
                        // the generic toast is shown.
                        intent.group.dropDownType == DropDownType.CMPT && this.action.userOptionItems.isNotEmpty() && this.action.getCountOtherSalestrItemInUserOptionItem(
                            it.first
                        ) == 0
                    }?.let {
                        processEffect(UiEffect.ShowToast(ToastOption.SelectCmptOption(it.second)))
                    } ?: run {
                        processEffect(UiEffect.ShowToast(ToastOption.SelectOption))
                    }
                    // Returning here keeps a disabled group from reaching the expand logic below.
                    return
                }

                //달력레이어 펼치기...
                if (intent.group.dropDownType == DropDownType.CALENDAR) {
                    // Calendar groups open a layer through the listener instead of a dropdown;
                    // selectBox is passed on.
                    processEffect(UiEffect.ShowCalenderLayer(intent.group), selectBox)
                    return
                }

                //펼쳐져 있는 경우 닫기, 아닌 경우 해당 SelectionBox 상태 갱신
                if (intent.group.uiState.expand) {
                    // Collapsing also resets the colour state. Only a DropDownOptionBox is redrawn
                    // here.
                    intent.group.uiState.expand = false
                    intent.group.uiState.state = ColorState.DEFAULT
                    (selectBox as? DropDownOptionBox)?.updateViewByUiState(intent.group.uiState)
                } else {
                    when (intent.group.dropDownType) {
                        // Each component view stored under the sales store number is told the
                        // clicked depth, then the listener scrolls to that box. Nothing happens
                        // when salesData is null.
                        DropDownType.CMPT -> {
                            (intent.group as? OptionGroupUiData)?.salesData?.first?.let { salestrNo ->
                                (this.action.cmptViewMap[salestrNo]?.second?.forEach {
                                    it.updateState(intent.group.groupDepth)
                                })
                                listener?.scrollCmptBox(salestrNo, intent.group.groupDepth)
                            }

                        }
                        DropDownType.HOPE -> {
                            this.action.hopeShppDayView?.second?.updateState(intent.group.groupDepth)
                            listener?.scrollHopeBox()
                        }
                        else -> {
                            // Each ProdOptHeaderDropDownBox receives the clicked depth; other
                            // views in the list are skipped.
                            this.action.optionViewList.forEach {
                                (it as? ProdOptHeaderDropDownBox)?.updateState(intent.group.groupDepth)
                            }
                        }
                    }
                }
            }
            is SelectionAction.UpdateOptionAction -> {
                // This flag tells updateNextOptionList whether an item was just chosen (true) or a
                // SIMPLE selection was cleared (false).
                var isSelectedByLogic = false
                //선택되어 있는 옵션인 경우 선택 해제...
                if (intent.select.selectState.isSelected && intent.group.optionType == OptionType.SIMPLE) {
                    // A second tap on a selected item in a SIMPLE group deselects it and leaves
                    // the group's uiState unchanged.
                    intent.select.selectState.isSelected = false
                } else {
                    // Otherwise this is single selection: only items whose uItemId matches the
                    // tapped one stay selected.
                    intent.group.optionList.forEach { select ->
                        select.selectState.isSelected = intent.select.uItemId == select.uItemId
                    }

                    intent.group.uiState.state = ColorState.DEFAULT
                    intent.group.uiState.expand = false

                    //선택되어 있던 아이템 리셋, 다음 dropDown 세팅
                    OptionUpdater.updateOptionGroup(intent.group) { intent.select.uItemId == it.uItemId }
                    isSelectedByLogic = true
                }

                //모든 옵션 선택시 처리.
                if (intent.group.depth == this.action.stockService.optionSelectBoxCount - 1) {
                    // This branch runs at the last depth. With optionSelectBoxCount 3, a group at
                    // depth 2 takes it, even after a deselect. Shallower groups rebuild their
                    // lower lists instead.
                    if (selectBox is ProdOptHeaderDropDownBox) selectBox.updateView()
                    // Re-entering with OptionClick forwards the finished choice to the listener.
                    processIntent(SelectionAction.OptionClick(intent.group.depth, intent.select))
                } else {
                    //하위 옵션 세팅
                    OptionUpdater.updateNextOptionList(
                        this.action,
                        intent.group.depth,
                        isSelectedByLogic
                    )
                }

            }
            is SelectionAction.OptionClick -> {
                (intent.select as? ProductOptionItem)?.let { pdOpt ->
                    if (this.action.stockService.isSalestr) {
                        // The stock service's salestr flag decides which listener callback
                        // receives the option info.
                        listener?.onSelectedSalestrOptionItem(pdOpt.optionInfo)
                    } else {
                        listener?.onSelectedOptionItem(pdOpt.optionInfo)
                    }
                }
            }
            is SelectionAction.SelectCmptOptionAction -> {
                (intent.select as? ComponentItemStockInfo)?.let { cmpt ->
                    OptionUpdater.resetCmptOptionList(
                        this.action,
                        cmpt.pdCmptItemList.salestrNo
                    )
                    // The component list for that sales store is reset before the listener hears
                    // of the new item and its depth.
                    listener?.onSelectedCmptOptionItem(cmpt.pdCmptItemList, intent.depth)
                }
            }
            is SelectionAction.SelectHopeOptionAction -> {
                // Hope-delivery items are matched by name rather than uItemId.
                OptionUpdater.updateOptionGroup(intent.group) { intent.select.selectBoxItemName == it.selectBoxItemName }
                (selectBox as? DropDownOptionBox)?.updateData(intent.group)
            }
            // Deal option clicks belong to the deal option bar, which handles them itself.
            is SelectionAction.DealOptionClick,
            is SelectionAction.DealProductClick -> Unit
        }
    }
}
