/*
 * Sales counts with colors; isCornerRound, outside the constructor, escapes equals and copy.
 */
package unnamed

data class TNumberOfSalesUiData(
    val counts: ArrayList<Int>,
    val backColor: Int,
    val textColor: Int,
    val hasAnimation: Boolean = false
) {
    var isCornerRound = false
}
