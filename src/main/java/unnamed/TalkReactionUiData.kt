/*
 * Holds talk reaction data; SelectableCount state starts from the helpful values, and the comment
 * text is formatted on each read.
 */
package unnamed

data class TalkReactionUiData(
    val helpfulCount: String,
    var commentCount: Int,
    val isHelpfulSelected: Boolean
) : SelectableCount {
    override var isSelected: Boolean = isHelpfulSelected
    override var count: String = helpfulCount
    val commentCountText: String
        get() = getCountString(commentCount)
}
