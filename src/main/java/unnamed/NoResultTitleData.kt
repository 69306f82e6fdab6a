package unnamed

/**
 * Header row (view type 47) of a search whose keyword was replaced: the message for the keyword
 * typed, the message for the keyword searched instead, an optional sub message, and whether a
 * line is drawn under it.
 */
data class NoResultTitleData(
    val message: CharSequence?,
    val replacedMessage: CharSequence?,
    val subMessage: CharSequence?,
    val hasBottomLine: Boolean
)
