package unnamed

import android.animation.ValueAnimator
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.facebook.drawee.view.SimpleDraweeView
import com.tool.component.ButtonComponent
import unnamed.BaseUnitViewHolder.ViewHolderProperty
import unnamed.VoteItem.ProductVoteItemUiData
import unnamed.VoteItem.SelectVoteData

/**
 * Vote behaviour shared by the product vote item layouts. A subclass only maps its binding's views
 * onto the abstract accessors.
 *
 * Before the vote ends the vote button is shown; once the item is finished (voted or closed) the
 * result bar, count and percent replace it. When [SelectVoteData.voteBeforeAnimStart] is set, the
 * result bar fills from 0 once and the flag is cleared, so a rebind shows the final state.
 */
abstract class VoteBaseHolder<VB : ViewBinding>(
    binding: VB,
    property: ViewHolderProperty,
    private val onVoteAction: ParamFunction<in SelectVoteData, Unit>
) : BaseViewHolder7<VB, SelectVoteData>(binding, property) {

    abstract val voteResultBar: ProgressBar
    abstract val itemImage: SimpleDraweeView
    abstract val particleImage: SimpleDraweeView
    abstract val itemNameView: TextView
    abstract val voteCountView: TextView
    abstract val votePercentView: TextView
    abstract val voteButton: ButtonComponent
    abstract val voteAnimContainer: View
    abstract val myVoteIcon: View

    abstract fun setRoundCorner(roundCorner: Float)

    private var resultAnimator: ValueAnimator? = null

    override fun onDataChanged(data: SelectVoteData, position: Int) {
        (data as? ProductVoteItemUiData)?.let {
            itemImage.setImageURI(it.imgUrl)
            itemNameView.text = it.name.orEmpty()
            setLogData(it.logData)
        }
        setRoundCorner(if (data.cornerRound) 8.toPx() else 0f)
        voteButton.setOnClickListener {
            // A finished item no longer takes votes.
            if (!data.voteFinished) onVoteAction.invoke(data)
        }
        bindVoteState(data)
    }

    override fun onDataDuplicated(data: SelectVoteData, position: Int) {
        bindVoteState(data)
    }

    private fun bindVoteState(data: SelectVoteData) {
        resultAnimator?.cancel()
        resultAnimator = null

        val showResult = data.voteFinished || data.myVote
        voteButton.visibility = if (showResult) View.GONE else View.VISIBLE
        voteResultBar.visibility = if (showResult) View.VISIBLE else View.GONE
        voteCountView.visibility = if (showResult) View.VISIBLE else View.GONE
        votePercentView.visibility = if (showResult) View.VISIBLE else View.GONE
        myVoteIcon.visibility = if (data.myVote) View.VISIBLE else View.GONE
        // The most voted items (all of them on a tie) are drawn in their selected state.
        voteResultBar.isSelected = data.mostVoted
        votePercentView.isSelected = data.mostVoted

        voteCountView.text = data.voteCntTxt
        votePercentView.text = data.votePercentTxt
        voteResultBar.max = 100

        if (showResult && data.voteBeforeAnimStart) {
            data.voteBeforeAnimStart = false
            startResultAnimation(data)
        } else {
            voteResultBar.progress = if (showResult) data.votePercentInt else 0
            voteAnimContainer.visibility = View.GONE
            particleImage.visibility = View.GONE
        }
    }

    /**
     * Fills the bar up to the item's percent. The particle image plays over the item the user
     * voted for and is hidden again when the fill ends.
     */
    private fun startResultAnimation(data: SelectVoteData) {
        voteAnimContainer.visibility = View.VISIBLE
        particleImage.visibility = if (data.myVote) View.VISIBLE else View.GONE
        resultAnimator = ValueAnimator.ofInt(0, data.votePercentInt).apply {
            duration = RESULT_ANIM_DURATION
            addUpdateListener { voteResultBar.progress = it.animatedValue as Int }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    voteResultBar.progress = data.votePercentInt
                    voteAnimContainer.visibility = View.GONE
                    particleImage.visibility = View.GONE
                }
            })
            start()
        }
    }

    companion object {
        private const val RESULT_ANIM_DURATION = 500L
    }
}
