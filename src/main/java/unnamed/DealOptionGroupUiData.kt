/*
 * Holds one option group of a deal drop-down and exposes its depth, options and current selection
 * through DropDownGroupState, with the selection read from each option's own selectState.
 */
package unnamed

import unnamed.DealOptType as OptionType

data class DealOptionGroupUiData(
    val depth: Int,
    val groupName: String,
    var optionList: List<DealItemBase>,
    val optionType: OptionType = OptionType.CMPT,
) : DropDownGroupState {
    override var dropDownType: DropDownType = DropDownType.DEFAULT
    override val groupDepth: Int
        get() = depth
    override val uiState: GroupUiState = GroupUiState(ColorState.DEFAULT, false)
    override val groupTitle: String
        get() = title
    override val itemList: List<ProductItemInfo>
        get() = optionList
    override val selectIndex: Int
        get() = selectOptionIndex

    val selectOption: DealItemBase?
        get() = optionList.find { it.selectState.isSelected }
    /**
     * Recomputed on every read, so it returns -1 when no option is selected, and the first
     * selected option wins if there are several.
     */
    val selectOptionIndex: Int
        get() = optionList.indexOfFirst { it.selectState.isSelected }
    val selectOptionName: String?
        get() = selectOption?.selectBoxItemName
    val title: String
        get() = selectOptionName ?: groupName
}
