/*
 * Holds one option group's state for a dropdown. It works out the selected option, its index and
 * the shown title from the current optionList each time they are read.
 */
package unnamed

import unnamed.OptionGroupType as OptionType

data class OptionGroupUiData(
    val depth: Int,
    val groupName: String,
    var optionList: List<BaseOptionItem>,
    val optionType: OptionType = OptionType.DROPDOWN,
) : DropDownGroupState {
    override val groupDepth: Int
        get() = depth
    override val uiState: GroupUiState = GroupUiState(ColorState.DEFAULT, false)
    override var dropDownType: DropDownType = DropDownType.DEFAULT
    override val groupTitle: String
        get() = title
    override val itemList: List<ProductItemInfo>
        get() = optionList
    /**
     * Returns -1 when no option is selected.
     */
    override val selectIndex: Int
        get() = optionList.indexOfFirst { it.selectState.isSelected }

    var salesData: Pair2<String, String>? = null

    /**
     * Computed once at construction, so reassigning optionList does not update it. An empty list
     * makes every all check true and gives IMAGE.
     */
    val optionItemType: ItemViewType =
        when {
            optionList.all { it.image?.first == "40" } -> ItemViewType.IMAGE
            optionList.all { it.image?.first == "30" } -> ItemViewType.COLOR_CHIP
            else -> ItemViewType.TEXT
        }

    val selectOption: BaseOptionItem?
        get() = optionList.find { it.selectState.isSelected }

    val selectOptionName: String?
        get() = selectOption?.onlyOptionName

    /**
     * Falls back to groupName when nothing is selected or the selected name is null.
     */
    val title
        get() = selectOptionName ?: groupName
}
