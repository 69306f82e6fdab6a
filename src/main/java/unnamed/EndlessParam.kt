/*
 * Immutable value holding paging state: click flag, whether more pages follow, the tab and the
 * current page.
 */
package unnamed

data class EndlessParam(
        val isClicked: Boolean,
        val hasNext: Boolean,
        val tabInfo: EndlessTabInfo,
        val curPage: Int
)
