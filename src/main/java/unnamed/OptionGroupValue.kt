/*
 * Describes one option group for a dropdown: its items, type, selection, depth, state and title.
 */
package unnamed

import unnamed.ProductItemInfo as ItemPosition

interface OptionGroupValue {
    val itemList: List<ItemPosition>
    val dropDownType: DropDownType
    val selectIndex: Int
    val groupDepth: Int
    val uiState: GroupUiState
    val groupTitle: String
}
