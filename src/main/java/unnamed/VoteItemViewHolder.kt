package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.tool.component.ButtonComponent

/**
 * A vote item view holder that inflates ItemVoteBinding and gives VoteBaseHolder each view it
 * needs, so the shared voting logic can drive this layout. attachToRoot is false, which leaves the
 * inflated view detached from parent so the list container can add it later. Each override is a
 * getter that reads its view from binding on every access.
 */
class VoteItemViewHolder(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty,
    onVoteAction: ParamFunction<VoteItem.SelectVoteData, Unit>,
) : VoteBaseHolder<ItemVoteBinding>(
    binding = ItemVoteBinding.inflate(parent.inflater, parent, false),
    property = property,
    onVoteAction = onVoteAction
) {

    override val voteResultBar: ProgressBar get() = binding.pbVoteResult

    override val itemImage: SimpleDraweeView get() = binding.sdvItemImg

    override val particleImage: SimpleDraweeView get() = binding.sdvParticle

    override val itemNameView: TextView get() = binding.tvItemNm

    override val voteCountView: TextView get() = binding.tvVoteCnt

    override val votePercentView: TextView get() = binding.tvVotePercent

    /**
     * Rounding is applied only to the item image, not to the particle image or other views.
     */
    override fun setRoundCorner(roundCorner: Float) = itemImage.setRoundCorners(roundCorner)

    override val voteButton: ButtonComponent get() = binding.bcVote

    override val voteAnimContainer: View get() = binding.clVoteAnimContainer

    override val myVoteIcon: View get() = binding.icMyVote

}
