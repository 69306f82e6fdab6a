package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.tool.component.ButtonComponent

/**
 * Maps the item vote layout's views to the accessors VoteBaseHolder reads; it holds no vote logic
 * of its own.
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

    override fun progressBar(): ProgressBar = binding.pbVoteResult

    override fun itemImage(): SimpleDraweeView = binding.sdvItemImg

    override fun particleImage(): SimpleDraweeView = binding.sdvParticle

    override fun itemNameText(): TextView = binding.tvItemNm

    override fun voteCountText(): TextView = binding.tvVoteCnt

    override fun votePercentText(): TextView = binding.tvVotePercent

    /**
     * Rounding applies to the item image alone, not the whole item.
     */
    override fun setRoundCorner(roundCorner: Float) = itemImage().setRoundCorners(roundCorner)

    override fun voteButton(): ButtonComponent = binding.bcVote

    override fun voteAnimContainer(): View = binding.clVoteAnimContainer

    override fun myVoteIcon(): View = binding.icMyVote

}
