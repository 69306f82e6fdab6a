/*
 * Carries a review title's sales text; dealCmptIndex, -1 by default, is outside equality and
 * toString.
 */
package unnamed

data class ReviewPostTitleUiData(
    val salesText: String?
) {
    var dealCmptIndex: Int = -1

    override fun toString(): String {
        return "ReviewPostTitleUiData(" +
                "salesText=$salesText)"
    }
}
