/*
 * Supplies the vote item layout's views to VoteBaseHolder: each overridden property is a getter
 * returning the matching view from the inflated binding, so the base holder drives the vote
 * display through them. The vote action is passed straight to the base class, and setRoundCorner
 * applies one radius to both the item view and its border.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tool.component.ButtonComponent

internal class VoteItemHolder(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty,
    onVoteAction: ParamFunction<in VoteItem.SelectVoteData, Unit>
) : VoteBaseHolder<VoteItemBinding>(
    VoteItemBinding.inflate(parent.getInflater(), parent, false),
    property,
    onVoteAction
) {
    override val voteResultBar: ProgressBar
        get() = binding.pbVoteResult

    override val itemImage: SimpleDraweeView
        get() = binding.sdvItemImg

    override val particleImage: SimpleDraweeView
        get() = binding.sdvParticle

    override val itemNameView: TextView
        get() = binding.tvItemNm

    override val voteCountView: TextView
        get() = binding.tvVoteCnt

    override val votePercentView: TextView
        get() = binding.tvVotePercent

    override val voteButton: ButtonComponent
        get() = binding.bcVote

    override val voteAnimContainer: View
        get() = binding.clVoteAnimContainer

    override val myVoteIcon: View
        get() = binding.icMyVote

    /**
     * The border is rounded only when its background is a GradientDrawable; otherwise only
     * itemView gets the corners.
     */
    override fun setRoundCorner(roundCorner: Float) {
        itemView.setRoundCorners(roundCorner)
        (binding.vBorder.background as? GradientDrawable)?.cornerRadius = roundCorner
    }
}
