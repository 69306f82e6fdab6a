/*
 * Holds what one talk content entry shows; actionType is fixed from isMyTalkContent, EDIT for own
 * content and REPORT otherwise.
 */
package unnamed

data class TalkContentUiData(
    val label: String,
    val title: String,
    val writerId: String,
    val writtenDate: String,
    val content: String,
    val isMyTalkContent: Boolean,
    val updateUrl: String?,
    val reportUrl: String?,
) {
    val actionType: ContentActionType =
        if (isMyTalkContent) ContentActionType.EDIT else ContentActionType.REPORT

    /**
     * badge info
     * pair: content, label colors
     */
    var badge: Pair<String, LabelColorSet>? = null
    /**
     * Like badge, this is declared in the body, so it is left out of equals, hashCode and copy.
     */
    var contentImageList: List<ContentImageItem>? = null
}
