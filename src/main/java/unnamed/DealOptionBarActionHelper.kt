/*
 * Turns deal option bar clicks and UI effects into calls on a DealOptionManager's select views and
 * an optional DealOptionCallback. processIntent branches on the SelectionAction subtype. Group
 * clicks open the component select box or collapse and expand groups, product clicks handle
 * sold-out items and refresh the group, and option clicks forward the chosen option with its
 * derived lists. loadCmptOptions either asks the callback to fetch missing option data or finishes
 * at once. Either way the outcome reaches dispatchOptionSelected, which opens the option bar on
 * success or resets the product select view on failure.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.deal.DealCmptItemList
import com.minolio.feature.product.detail.presentation.optionbar.common.view.dropdown.DropDownOptionBox
import com.minolio.feature.product.detail.presentation.optionbar.deal.layout.opt_new.header.dropdown.DealOptHeaderDropDownBox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import unnamed.DealOptType as OptionType

/**
 * The helper keeps no mutable state of its own; all state lives in the manager's views and the
 * callback, and every listener step is silently skipped when listener is null.
 */
class DealOptionBarActionHelper(
    private val action: DealOptionManager,
    private val updateLayout: () -> Unit = { },
    private val listener: DealOptionCallback? = null
) {
    companion object {
        /**
         * The cast is unconditional, so only call this with a DealProductClick. Two items count as
         * equal when their itemIds match, including when both sides resolve to null.
         */
        private fun isSameCmptItem(action: SelectionAction, item: DealItemBase): Boolean {
            val select = (action as SelectionAction.DealProductClick).select
            return select.dealCmptItemList?.itemId == item.dealSelectBoxOptionItem?.dealCmptItemList?.itemId
        }

        /**
         * On success, option items ask the listener to add a component option box keyed by the
         * item id (empty string when the id is null), while other items report the selection with
         * its frebie list; openOptionBar runs only after that listener call.
         */
        private fun dispatchOptionSelected(
            isOptionItem: Boolean,
            state: DealOptionBarActionHelper,
            data: DealCmptItemList,
            selectOption: DealSelectBoxOptionItem,
            openOptionBar: () -> Unit,
            resetOption: () -> Unit,
            success: Boolean
        ) {
            when(success){
                true -> {
                    if(isOptionItem){
                        state.listener?.addCmptOptionBox(data.itemId.orEmpty(),true)
                    } else {
                        state.listener?.onSelectedUItem(
                            selectOption,
                            state.action.getDealFrebieListFromIndex(selectOption.dealItemOptionFrebieList?.frebieList),
                            true
                        )
                    }
                    openOptionBar.invoke()
                }
                else -> resetOption.invoke()
            }
        }

        /**
         * The option select view is moved to state 1 before the click's own openOptionBar runs;
         * the cast requires a DealProductClick.
         */
        private fun openOptionBarFromSelect(state: DealOptionBarActionHelper, action: SelectionAction) {
           state.action.optionSelectView?.updateState(1)
           (action as SelectionAction.DealProductClick).openOptionBar.invoke()
        }

        private fun resetProductSelect(state: DealOptionBarActionHelper) {
            state.action.productSelectView?.resetGroupUiData()
        }

        /**
         * Unlike resetProductSelect, this resets the product groups to SELECTED instead of the
         * view's default.
         */
        private fun resetProductSelectSelected(state: DealOptionBarActionHelper) {
            state.action.productSelectView?.resetGroupUiData(ColorState.SELECTED)
        }
    }

    fun processEffect(effect: UiEffect){
        when (effect) {
            //update height
            is UiEffect.UpdateHeight -> updateLayout()
            //토스트노출
            is UiEffect.ShowToast -> ToastManager.show(effect.type.string)
            //Move stock noti
            is UiEffect.MoveStockAlarm -> listener?.onStockApplyClicked(effect.alarmUrl)
            // Deal option bars have no calendar layer; only product option bars open one.
            is UiEffect.ShowCalenderLayer -> Unit
        }
    }

    // selectBox is used only as a DropDownOptionBox for collapsing, as a DealOptHeaderDropDownBox
    // for title updates, or passed through to onSelectBoxTab for CMPT groups.
    fun processIntent(intent: SelectionAction, selectBox: SelectBoxListener? = null) {
        when (intent) {
            //아코디언
            is SelectionAction.OptionGroupClick -> {
                //상품구성 선택시 셀렉트박스 노출
                if ((intent.group as? DealOptionGroupUiData)?.optionType == OptionType.CMPT) {
                    // The casts below cannot fail because the safe cast above already matched; the
                    // box opens on the group's current selectOptionIndex, without the keyboard.
                    listener?.onSelectBoxTab(
                        bOnlyUpdateOptionList = false,
                        bShowKeyboard = false,
                        selectedIndex = (intent.group as DealOptionGroupUiData).selectOptionIndex,
                        dealOptType = OptionType.CMPT,
                        dataList = (intent.group as DealOptionGroupUiData).optionList,
                        listener = selectBox
                    )
                } else {
                    // An expanded group collapses itself and returns to DEFAULT colour; a
                    // collapsed group does not set expand here but asks both select views to
                    // update to its groupDepth.
                    if (intent.group.uiState.expand) {
                       intent.group.uiState.expand = false
                       intent.group.uiState.state = ColorState.DEFAULT
                       (selectBox as? DropDownOptionBox)?.updateViewByUiState(intent.group.uiState)
                    } else {
                       this.action.productSelectView?.updateState(intent.group.groupDepth)
                       this.action.optionSelectView?.updateState(intent.group.groupDepth)
                    }
                }
            }
            //상품 구성 클릭 시
            is SelectionAction.DealProductClick -> {
                //select group up
                val cmptItem = intent.select.dealCmptItemList ?: return
                val dispSiteNo = this.action.stockService.dealInfo.item?.dispSiteNo
                // A sold-out or stopped item closes and removes the component box, marks the main
                // bar sold out at the select index, sets the product group to SELECTED and opens
                // the bar, skipping option loading entirely.
                if (cmptItem.soldOutYn.isTrueY() || cmptItem.stoppedSellingYn.isTrueY()){
                    listener?.onCloseCmptOptionSelectBox()
                    listener?.onRemoveCmptOptionSelectBox()
                    listener?.setMainOptionBarSoldOut(true, intent.select.index)
                    this.action.productSelectView?.resetGroupUiData(ColorState.SELECTED)
                    intent.openOptionBar()
                    return
                }
                // Marks the group's items whose component itemId matches the clicked one, then the
                // header box title is refreshed from the updated group.
                updateOptionGroup(intent.group) { isSameCmptItem(intent, it) }
                (selectBox as? DealOptHeaderDropDownBox)?.updateTitle(intent.group)

                //build product option item
                this.action.optionSelectView?.resetGroupUiData()
                //옵션상품인 경우 상품구성 옵션 애뎁터 변환 및 옵션 선택, 옵션 선택 종료 차수의 SoldOut상태 업데이트 처리
                if(cmptItem.itemSellTypeCd == "20") {
                    // In this branch the component box is reset rather than removed, and loading
                    // runs synchronously with optionItem true, so success adds a component option
                    // box.
                    listener?.onResetCmptOptionSelectBox()
                    listener?.setMainOptionBarSoldOut(false, intent.select.index)
                    loadCmptOptions(
                        data = cmptItem,
                        dispSiteNo = dispSiteNo,
                        selectOption = intent.select,
                        optionItem = true,
                        openOptionBar = { openOptionBarFromSelect(this, intent) },
                        resetOption = { resetProductSelect(this) }
                    )
                } else {
                    // Only user-initiated clicks load options here. Called on the main thread, the
                    // Main coroutine body is posted, so the onSelectedUItem call below with
                    // isNetworkComplete false runs first and the load may report again later.
                    listener?.onRemoveCmptOptionSelectBox()
                    //일반상품인 경우 프리빌 선택, 차수 정보 업데이트
                    if (intent.bSelectedByUser) {
                        CoroutineScope(Dispatchers.Main).async {
                            loadCmptOptions(
                                data = cmptItem,
                                dispSiteNo = dispSiteNo,
                                selectOption = intent.select,
                                optionItem = false,
                                openOptionBar = { openOptionBarFromSelect(this@DealOptionBarActionHelper, intent) },
                                resetOption = { resetProductSelect(this@DealOptionBarActionHelper) }
                            )
                        }.start()
                        listener?.onSelectedUItem(
                            dealSelectBoxOptionItem = intent.select,
                            dealFrebieList = this.action.getDealFrebieListFromIndex(intent.select.dealItemOptionFrebieList?.frebieList),
                            isNetworkComplete = false
                        )
                    }
                    //SoldOut 옵션바 및 차수 정보 업데이트
                    listener?.setMainOptionBarSoldOut(false, intent.select.index)
                }
            }
            //유슬 클릭 시
            is SelectionAction.DealOptionClick -> {
                //1. option update
                this.action.optionSelectView?.resetGroupUiData()

                // The uitem list is narrowed by the click's index, and the reset lambda lets the
                // listener return the product groups to SELECTED.
                listener?.onSelectedOptionItem(
                    dealSelectBoxOptionItem = intent.select,
                    dealUItemList = this.action.getDealUItemListFromIndex(intent.select.dealItemOptionFrebieList?.uitemList, intent.index),
                    dealFrebieList = this.action.getDealFrebieListFromIndex(intent.select.dealItemOptionFrebieList?.frebieList),
                    reset = {resetProductSelectSelected(this)}
                )
            }
            else -> Unit
        }
    }

    fun loadCmptOptions(data: DealCmptItemList, dispSiteNo:String?, selectOption: DealSelectBoxOptionItem, optionItem: Boolean, openOptionBar: () -> Unit, resetOption: () -> Unit) {
        // Binds every argument except the success flag, so the fetch callback only has to report
        // true or false.
        val onResult: (Boolean) -> Unit = {
            dispatchOptionSelected(optionItem, this@DealOptionBarActionHelper, data, selectOption, openOptionBar, resetOption, it)
        }

        //data가 null이 아니고 그 data에 내 프리빌리스트가 없는 경우 다시 호출
        if(selectOption.dealItemOptionFrebieList == null){
            // Option data is missing, so the listener fetches it and calls updateView with the
            // outcome; with no listener, neither openOptionBar nor resetOption ever runs.
            listener?.onRequestDealCmptOption(
                bRequest = true,
                data = data,
                dispSiteNo = dispSiteNo,
                selectOption,
                updateView = onResult
            )
        } else {
            // Data is already present, so success is reported synchronously without a request.
            onResult.invoke(true)
        }
    }
}
