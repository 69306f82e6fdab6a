/*
 * Binds a comment section heading in a list, joining a fixed string resource and the item's
 * comment count text with one space.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class CommentTitleViewHolder(
	parent: ViewGroup,
	property: ViewHolderProperty
) : CustomPropertyViewHolder<TalkCommentTitleBinding, CommentTitleUiData>(
	vBinding = TalkCommentTitleBinding.inflate(getInflater(parent), parent, false),
	property = property
) {

	private val title = ResourceUtil.getString(R.string.talk_detail_comment_title)

	private fun bindTitle(data: CommentTitleUiData) {
		binding.apply {
			tvTitle.text = String.format("%s %s", title, data.commentCountText)
		}
	}

	override fun onDataChanged(data: CommentTitleUiData, position: Int) {
		bindTitle(data)
	}

	/**
	 * Duplicated data is rebound too, so a changed count text still reaches the view.
	 */
	override fun onDataDuplicated(data: CommentTitleUiData, position: Int) {
		bindTitle(data)
	}
}
