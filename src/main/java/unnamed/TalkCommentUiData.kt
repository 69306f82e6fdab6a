package unnamed

/**
 * Carries comment row data and doubles as a SelectableCount for the helpful toggle.
 */
data class TalkCommentUiData(
    val talkId: String,
    val commentId: String,
    val writerId: String,
    val writtenDate: String,
    val comment: String,
    val helpfulCount: String,
    val isMyTalkContent: Boolean,
    val isMyComment: Boolean,
    var isHelpfulSelected: Boolean,
) : SelectableCount {
    var badge: Pair<String, LabelColorSet>? = null
    /**
     * Both overrides are seeded once from the constructor; later changes on either side don't
     * update the other.
     */
    override var isSelected: Boolean = isHelpfulSelected
    override var count: String = helpfulCount
}
