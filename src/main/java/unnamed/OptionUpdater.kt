package unnamed

import android.view.View
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.dropdown.ProdOptHeaderDropDownBox

/**
 * Keeps the product option bar's select boxes in step with the choices made in them.
 */
object OptionUpdater {

    /**
     * select sets every item's flag, so only matching items stay selected; the group then
     * collapses to DEFAULT.
     */
    fun updateOptionGroup(group: OptionGroupUiData, select: (BaseOptionItem) -> Boolean) {
        group.optionList.forEach {
            it.selectState.isSelected = select.invoke(it)
        }
        group.uiState.state = ColorState.DEFAULT
        group.uiState.expand = false
    }

    /**
     * After the option group at [depth] changed, the next group gets the options under the
     * choices made up to [depth] and opens when a choice was just made there; every later group
     * is emptied and disabled until the group before it is chosen.
     */
    fun updateNextOptionList(action: ProductOptionAction, depth: Int, isSelectedByLogic: Boolean) {
        val groups = action.optionViewList.mapNotNull { view -> view.getGroupUiData()?.let { view to it } }
        // The option tree is keyed by the option names chosen at each depth.
        val selectedNames = groups.map { it.second }
            .filter { it.depth <= depth }
            .sortedBy { it.depth }
            .map { it.selectOption?.onlyOptionName }
            .toTypedArray()
        groups.forEach { (view, group) ->
            if (group.depth <= depth) return@forEach
            val isNext = group.depth == depth + 1 && isSelectedByLogic
            group.optionList = if (isNext) {
                val optionMap = action.stockService.getOptionItemMap(selectedNames)
                // A drop-down box builds its own items; any other box gets the stock items of
                // its depth.
                (view as? ProdOptHeaderDropDownBox)?.getOptionList?.invoke(optionMap)
                    ?: (view as? View)?.context?.getStockUItemList(optionMap, action, group.depth)
                    ?: emptyList()
            } else {
                emptyList()
            }
            group.uiState.state = if (isNext) ColorState.SELECTED else ColorState.DISABLED
            group.uiState.expand = isNext
            view.updateView()
        }
    }

    /**
     * Clears the choices of the added-component boxes of store [salestrNo] once one of its items
     * was taken, so the boxes can be used again.
     */
    fun resetCmptOptionList(action: ProductOptionAction, salestrNo: String?) {
        action.cmptViewMap[salestrNo ?: ""]?.second?.forEach {
            it.resetView(ColorState.DEFAULT)
        }
    }
}
