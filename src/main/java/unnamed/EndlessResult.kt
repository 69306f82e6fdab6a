/*
 * Holds one paging step's outcome: click flag, more-pages flag, and current and next tab state.
 */
package unnamed

data class EndlessResult(
    val isClicked: Boolean,
    val hasNext: Boolean,

    val curTabInfo: EndlessTabInfo,
    val nextCurPage: Int,

    val nextTabInfo: EndlessTabInfo
)
