/*
 * Shows one talk comment with its writer, date, text, badge, a helpful button and a delete button
 * that is visible only for the user's own comment. Both button actions read the comment from the
 * itemView tag. The helpful toggle passes the comment id and an on or off flag to ivm, and delete
 * asks for confirmation before ivm deletes it.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.talmetec.reacting.dao.UnitTextInfo

class CommentViewHolder(parent: ViewGroup, property: ViewHolderProperty) : CustomPropertyViewHolder<TalkCommentInnerBinding, TalkCommentUiData>(
    TalkCommentInnerBinding.inflate(
        getInflater(
            parent
        ), parent, false
    ), property
) {

    init {
        binding.btnHelpful.callback = object : HelpfulActions {
            override fun insertHelpful() {
                ivm?.onCommentHelpfulClicked(commentId, true)
            }

            override fun removeHelpful() {
                ivm?.onCommentHelpfulClicked(commentId, false)
            }
        }

        binding.bcDelete.setOnClickListener {
            val data = when (val tag = itemView.tag) {
                is TalkCommentUiData -> tag
                else -> null
            }
            // A tap with no comment tag sends no event and shows no dialog.
            data?.let { d ->
                sendReactingInfo(
                    "t00060",
                    UnitTextInfo("tarea_addt_val", "수정/삭제")
                )
                showServiceDialog(
                    itemView.context,
                    StringResourceIds.talk_detail_comment_delete_message
                ) {
                    // This runs only after the dialog is confirmed. The index info is read at
                    // that moment, while d is the comment captured at click time.
                    ivm?.onCommentDeleteAction(requireIndexInfo(), d.commentId)
                }
            }
        }
    }

    /**
     * Read at call time from the tag; a tag that is not a comment gives an empty id, which is
     * still passed to onCommentHelpfulClicked.
     */
    private val commentId: String
        get() = (itemView.tag as? TalkCommentUiData)?.commentId ?: ""

    override fun onDataChanged(data: TalkCommentUiData, position: Int) {
        binding.lcBadge.setBadge(data.badge)
        // lcBadge's visibility is read after setBadge, so the writer mark shows only for the
        // content owner when this data's badge is hidden.
        binding.lcWriter.isVisible =
            !binding.lcBadge.isVisible && data.isMyTalkContent
        binding.bcDelete.isVisible = data.isMyComment
        binding.tvWriterId.text = data.writerId
        binding.tvWrittenDate.text = data.writtenDate
        binding.tvContent.text = data.comment
        binding.btnHelpful.setData(bridgeCallback, data, logData)
    }
}
