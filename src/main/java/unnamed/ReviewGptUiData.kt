/*
 * Holds review summary text and figures; guideUrl is set after construction.
 */
package unnamed

data class ReviewGptUiData(
    val title1: String,
    val title2: String,
    val reviewPercent: Int,
    val reviewCount: String,
    val gptContent: String
) {
    /**
     * A body property is left out of equals, hashCode, toString and copy.
     */
    var guideUrl: String? = null
}
