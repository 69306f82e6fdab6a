package unnamed

/**
 * One option group shown in a drop-down box: its title, depth, the rows it lists and the expand
 * and color state of the box.
 */
interface DropDownGroupState {
    val itemList: List<ProductItemInfo>
    var dropDownType: DropDownType
    /**
     * -1 when no row is selected.
     */
    val selectIndex: Int
    val groupDepth: Int
    val uiState: GroupUiState
    val groupTitle: String
}
