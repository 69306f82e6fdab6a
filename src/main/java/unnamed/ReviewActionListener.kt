/*
 * Receives clicks on parent, grandparent and sibling menu navigation items.
 */
package unnamed

interface ReviewActionListener {
    fun onClickParent(data: MenuNavigationPriorUiData)

    fun onClickGrandParent(data: MenuNavigationPriorUiData)

    fun onClickSibling(data: MenuNavigationSiblingItemUiData)
}
