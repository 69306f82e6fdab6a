/*
 * Shows one option group as a drop-down box and turns taps on it into callbacks to the host. The
 * group's state is read from the tag on the binding's root view each time it is needed. A group
 * tap either shows a toast, when the group is disabled, or sends an OptionGroupClick intent; the
 * reacting event is sent only when the group is collapsed. An item tap either shows a sold-out
 * toast or sends a reacting event and an UpdateOptionAction intent. The host must assign intent
 * and effect, because their defaults ignore everything they receive.
 */
package com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.dropdown

import android.content.Context
import android.util.AttributeSet
import com.minolio.feature.product.detail.presentation.optionbar.common.view.dropdown.DropDownOptionBox
import unnamed.BaseOptionItem
import unnamed.ColorState
import unnamed.GroupOptionView
import unnamed.OptionGroupUiData
import unnamed.OptionGroupType as OptionType
import unnamed.ProdOptionInfo
import unnamed.ProductItemInfo
import unnamed.ProductOptionItem
import unnamed.SelectionAction
import unnamed.ToastOption
import unnamed.UiEffect
import unnamed.getDefaultDtlInfo
import unnamed.sendReacting

class ProdOptHeaderDropDownBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DropDownOptionBox(context, attrs, defStyleAttr), GroupOptionView {

    /**
     * The host assigns this sink for selection actions; until then every click is silently
     * dropped.
     */
    var intent: (SelectionAction) -> Unit = {

    }
    var effect: (UiEffect) -> Unit = {

    }
    var getOptionList: (LinkedHashMap<String, ProdOptionInfo>) -> List<BaseOptionItem> = {
        listOf()
    }

    /**
     * Returns null when the root tag is missing or holds another type, and every reader below then
     * falls back to empty text, -1 or no action.
     */
    override fun getGroupUiData(): OptionGroupUiData? = binding.root.tag as? OptionGroupUiData

    override val optionTxt: String get() {
        return (getGroupUiData())?.selectOptionName ?: ""
    }

    /**
     * Gives the group's depth only when an option is selected. For example, depth 2 with a
     * selection gives 2, depth 2 without one gives -1, and no group data also gives -1.
     */
    override val selectedIdx: Int get() {
        return (getGroupUiData())?.run {
            if (selectOption != null) return depth
            return -1
        } ?: -1
    }

    /**
     * Only ProductItemInfo items reach onItemClicked; any other data is ignored.
     */
    override fun onSelectedSelectBox(index: Int, data: Any?) {
        (data as? ProductItemInfo)?.also {
            onItemClicked(index, it)
        }
    }

    /**
     * Only the group whose depth matches is expanded and set to SELECTED, while the others keep
     * DISABLED or become DEFAULT. For example, updateState(1) expands and selects a depth-1 group
     * and collapses a DEFAULT depth-0 group.
     */
    fun updateState(depth: Int) {
        getGroupUiData()?.also {
            it.uiState.expand = it.depth == depth
            it.uiState.state =
                if (it.depth == depth) ColorState.SELECTED else if (it.uiState.state.takeIf { disable -> disable == ColorState.DISABLED } != null) it.uiState.state
                else ColorState.DEFAULT
            updateViewByUiState(it.uiState)
        }
    }

    /**
     * Only an expanding box asks the host to recompute its height, and it does so after the base
     * class has applied the change; collapsing sends no effect.
     */
    override fun updateView(expand: Boolean) {
        super.updateView(expand)
        if (expand) {
            this.effect(UiEffect.UpdateHeight)
        }
    }

    /**
     * Does nothing while the tag holds no group data.
     */
    override fun updateView() {
        getGroupUiData()?.also {
            updateData(it)
        }
    }

    init {
        // A disabled group shows only the SelectPrevStepOption toast and sends no intent.
        // Otherwise the intent is sent whether the box is open or closed, and the event label
        // depends on whether the group is CALENDAR type.
        onGroupClicked = {
            getGroupUiData()?.also {
                if (it.uiState.state == ColorState.DISABLED) {
                    this.effect(UiEffect.ShowToast(ToastOption.SelectPrevStepOption))
                } else {
                    if (!it.uiState.expand) {
                        (optBarViewHelper)?.sendReacting(
                            "t00060", getDefaultDtlInfo(
                                unitTextValue = if (it.optionType == OptionType.CALENDAR) "\ub2ec\ub825\ud615_\uc0c1\uc138\ub808\uc774\uc5b4" else "\ub4dc\ub86d\ub2e4\uc6b4_\uc0c1\uc138\ub808\uc774\uc5b4"
                            )
                        )
                    }
                    intent(SelectionAction.OptionGroupClick(it))
                }
            }

        }
        // An item counts as sold out if it is flagged so or if it is a ProductOptionItem with
        // stockQty 0. In that case only a toast is shown, with no event and no intent.
        onItemClicked = { _, select ->
            getGroupUiData()?.also {
                (select as? BaseOptionItem)?.run {
                    if (isSoldOut || (this as? ProductOptionItem)?.stockQty == 0) {
                        effect(UiEffect.ShowToast(ToastOption.SoldOutOption))
                    } else {
                        (optBarViewHelper)?.sendReacting(
                            "t00060", getDefaultDtlInfo(
                                unitTextValue = if (it.optionType == OptionType.CALENDAR) "\ub2ec\ub825\ud615_\uc120\ud0dd" else "\ub4dc\ub86d\ub2e4\uc6b4_\uc120\ud0dd"
                            )
                        )
                        intent(SelectionAction.UpdateOptionAction(it, this))
                    }
                }
            }
        }
        // A stock-alarm tap sends an event and then asks the host to move to the stock-alarm flow.
        onApplyAlarm = {
            (optBarViewHelper)?.sendReacting("t00060", getDefaultDtlInfo(unitTextValue = "\uc785\uace0\uc54c\ub9bc"))
            effect(UiEffect.MoveStockAlarm())
        }
    }
}
