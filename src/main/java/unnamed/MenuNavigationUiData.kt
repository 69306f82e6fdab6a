/*
 * Holds a menu category's id, name and siblings, plus parent links assigned after construction.
 */
package unnamed

data class MenuNavigationUiData(
    val dispCtgId: String?,
    val dispCtgNm: String?,
    val siblingList: ArrayList<MenuNavigationSiblingItemUiData>
) {
    var parent: MenuNavigationPriorUiData? = null
    var grandParent: MenuNavigationPriorUiData? = null
}
