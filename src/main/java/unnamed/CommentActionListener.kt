/*
 * Callbacks that a comment or talk screen sends to its host: registering text, toggling the
 * helpful state of a comment or a talk, deleting, and the inherited vote swipe event.
 */
package unnamed

import unnamed.HolderInfo as TalkIndex
import unnamed.VoteItem as VoteData

interface CommentActionListener : TalkVoteSwipeListener {
    fun registerComment(comment: String)
    fun onCommentHelpfulClicked(commentId: String, isSelected: Boolean)
    fun onCommentDeleteAction(indexInfo: TalkIndex.IndexInfo, commentId: String)
    fun onDeleteAction()
    fun onTalkHelpfulClicked(isSelected: Boolean)
    override fun onTalkVoteSwipeItem(
        indexInfo: TalkIndex.IndexInfo,
        itemUiData: TTalkVoteSwipeUiData?,
        orgData: VoteData,
        voteItemData: VoteData.SelectVoteData
    )
}
