/*
 * List commands: scroll to a position with an offset, or select a tab.
 */
package unnamed

sealed class ListAction {
    data class ScrollToPosition(val position: Int, val offset: Int): ListAction()
    data class SelectCategoryTab(val position: Int): ListAction()
}
