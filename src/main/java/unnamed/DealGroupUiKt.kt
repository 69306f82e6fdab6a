/*
 * Builds and updates the UI model for the deal option dropdowns. The product group (order 0, CMPT)
 * has an entry for each key of stockService.dealCmptMap, and the option group (order 1,
 * CMPT_OPTION) lists the options of one item from the same map. Each builder returns null when no
 * entries remain. The other helpers change a group's selectState and uiState: resetGroupUiData and
 * updateOptionSelectViewState push the result to their view through updateData, while
 * updateOptionGroup leaves that to the caller.
 */
package unnamed

import android.content.Context
import com.minolio.feature.product.detail.data.entity.deal.DealCmptItemList
import com.minolio.feature.product.detail.presentation.optionbar.deal.layout.opt_new.header.dropdown.DealOptHeaderDropDownBox
import unnamed.DealOptType as OptionType

internal fun resolveOptionState(
    info: DealCmptItemList?,
    expand: Boolean,
): ColorState {
    // Disabled wins over expand, so a sold-out or stopped item is never shown as selected, even
    // when expand is true.
    return when {
        info?.soldOutYn.isTrueY() ||
            info?.stoppedSellingYn.isTrueY() -> ColorState.DISABLED
        expand -> ColorState.SELECTED
        else -> ColorState.DEFAULT
    }
}

internal fun getDealOptionGroupUiData(
    context: Context,
    itemId: String?,
    stockAction: DealOptionManager,
    expand: Boolean = false,
): DealOptionGroupUiData? {
    val cmptData = stockAction.stockService.dealCmptMap[itemId]
    val optionList = cmptData?.dealItemOptionFrebieList?.uitemList
        ?.mapNotNull { option ->
            if (option.uitemId != "00000") {
                stockAction.getBaseDealSelectBoxItem(context, OptionType.CMPT_OPTION, cmptData, option)
            } else {
                null
            }
        }
    // Null when itemId has no entry, the item has no option list, or every option was filtered
    // out.
    return optionList?.takeIf { it.isNotEmpty() }?.let { list ->
        DealOptionGroupUiData(
            1,
            context.getString(StringResourceIds.deal_option_select),
            list,
            OptionType.CMPT_OPTION,
        ).apply {
            uiState.state = resolveOptionState(cmptData?.dealCmptItemList, expand)
            // A disabled group is always collapsed; otherwise it follows the expand argument.
            uiState.expand = if (uiState.state == ColorState.DISABLED) false else expand
        }
    }
}

internal fun getDealProductGroupUiData(
    context: Context,
    stockAction: DealOptionManager,
): DealOptionGroupUiData? {
    val dealCmptMap = stockAction.stockService.dealCmptMap
    val list = dealCmptMap.keys
        .mapNotNull { key ->
            stockAction.getBaseDealSelectBoxItem(context, OptionType.CMPT, dealCmptMap[key], null)
        }
    return if (list.isNotEmpty()) {
        DealOptionGroupUiData(
            0,
            context.getString(StringResourceIds.deal_prod_select),
            list,
            OptionType.CMPT,
        ).apply {
            // Starts SELECTED without touching expand.
            uiState.state = ColorState.SELECTED
        }
    } else {
        null
    }
}

internal fun DealOptHeaderDropDownBox.resetGroupUiData(state: ColorState = ColorState.DEFAULT) {
    groupUiData?.let { data ->
        data.optionList.forEach {
            it.selectState.isSelected = false
        }
        data.uiState.expand = false
        data.uiState.state = state
        updateData(data)
    }
}

internal fun updateOptionGroup(
    group: DealOptionGroupUiData,
    select: (DealItemBase) -> Boolean,
) {
    group.optionList.forEach {
        // Each option's selection is replaced by the predicate's answer, so options it rejects are
        // deselected.
        it.selectState.isSelected = select.invoke(it)
    }
    group.uiState.state = ColorState.DEFAULT
    group.uiState.expand = false
}

internal fun updateOptionSelectViewState(action: DealOptionManager, expand: Boolean) {
    action.optionSelectView?.let { optionSelectView ->
        optionSelectView.groupUiData?.let {
            // A disabled group keeps its state and expand flag, but it is still passed to
            // updateData.
            if (it.uiState.state != ColorState.DISABLED) {
                it.uiState.expand = expand
                it.uiState.state = if (expand) ColorState.SELECTED else ColorState.DEFAULT
            }
            action.optionSelectView?.updateData(it)
        }
    }
}
