/*
 * Fits the vote_item binding to VoteBaseHolder: each overridden property hands the base class one
 * view of the row. The shared vote logic therefore drives this layout's bar, counts, button,
 * animation views and my-vote icon. onDataChanged lets the base bind the row first, then hides the
 * image and sets the option text.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import com.facebook.drawee.view.SimpleDraweeView
import com.tool.component.ButtonComponent

/**
 * A text vote option: the vote_item row of VoteItemHolder without the product image, showing the
 * option's text. The vote behaviour itself lives in VoteBaseHolder.
 */
internal class VoteTextHolder(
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
     * The border drawable gets the same radius as the row, so the outline follows the rounded
     * corners; a background that is not a GradientDrawable is left unchanged.
     */
    override fun setRoundCorner(roundCorner: Float) {
        itemView.setRoundCorners(roundCorner)
        (binding.vBorder.background as? GradientDrawable)?.cornerRadius = roundCorner
    }

    override fun onDataChanged(data: VoteItem.SelectVoteData, position: Int) {
        // Called first so that the hiding and the text set below come after the base binding; for
        // data that is not a TextVoteItemUiData, the name is not touched here.
        super.onDataChanged(data, position)
        // A text option has no product image.
        binding.sdvItemImg.isVisible = false
        (data as? VoteItem.TextVoteItemUiData)?.let { itemNameView.text = it.itemName }
    }
}
