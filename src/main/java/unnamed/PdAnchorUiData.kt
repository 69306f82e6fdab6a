/*
 * Mutable holder for an anchor title and total-count text, both empty by default.
 */
package unnamed

data class PdAnchorUiData(
    var title: String = "", var totalCnt: String = "",
)
