/*
 * Binds a talk reaction to a helpful button and a comment-count label. A full data change passes
 * the callback, data and log data to the button. A duplicated bind only refreshes the count text.
 * Listeners set once in init send helpful toggles to ivm and comment taps to unitAction.
 */
package unnamed

import android.view.ViewGroup

class CommentHelpfulViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty,
) : CustomPropertyViewHolder<CommentHelpfulBinding, TalkReactionUiData>(
    vBinding = CommentHelpfulBinding.inflate(getInflater(parent), parent, false),
    property
) {

    override fun onDataChanged(data: TalkReactionUiData, position: Int) {
        binding.btnHelpful.setData(
            bridgeCallback,
            data,
            logData,
        )
        binding.bcComment.text = data.commentCountText
    }

    override fun onDataDuplicated(data: TalkReactionUiData, position: Int) {
        binding.bcComment.text = data.commentCountText
    }


    init {
        binding.btnHelpful.callback = object : HelpfulActions {
            override fun insertHelpful() {
                ivm?.onTalkHelpfulClicked(true)
            }

            override fun removeHelpful() {
                ivm?.onTalkHelpfulClicked(false)
            }
        }

        binding.bcComment.setOnClickListener {
            unitAction?.value = TalkUnitAction.MoveComment
        }
    }
}
