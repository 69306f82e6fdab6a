/*
 * Binds a vote survey card whose vote body is a nested swipe-item holder, added into flSurvey once
 * at construction. Each bind fills the count and remaining-time texts, then forwards the data to
 * the nested holder. Vote actions the nested holder reports are passed on to ivm with this
 * holder's index.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.minolio.feature.template.presentation.unit.talk.vote.item.TTalkVoteSwipeItemViewHolder

class TalkVoteSurveyViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    CustomPropertyViewHolder<TalkVoteSurveyBinding, VoteItem>(
        TalkVoteSurveyBinding.inflate(parent.getInflater(), parent, false), property
    ) {
    /**
     * 톡투표 설문 swipe item
     */
    private val voteSwipeItem = TTalkVoteSwipeItemViewHolder(parent, property) { data, innerData ->
        // A vote action without a selected entry has nothing to dispatch.
        innerData?.let { this@TalkVoteSurveyViewHolder.dispatchSwipeItemEvent(this, data, it) }
    }

    init {
        binding.flSurvey.addView(voteSwipeItem.itemView)
    }

    private fun dispatchSwipeItemEvent(
        holder: TalkVoteSurveyViewHolder,
        data: VoteItem,
        innerData: VoteItem.SelectVoteData
    ) {
        (holder.itemView.tag as? VoteItem)?.let {
            // Forwards only while the holder's itemView tag is a VoteItem.
            holder.ivm?.onTalkVoteSwipeItem(holder.requireIndexInfo(), null, data, innerData)
        }
    }

    private fun bindVoteInfo(data: VoteItem) {
        // A null or empty count text hides the whole grVote group.
        data.surveyCntTxt?.takeIf { it.isNotEmpty() }?.let {
            binding.tvVoteCount.text = it
            binding.grVote.visibility = View.VISIBLE
        } ?: run { binding.grVote.visibility = View.GONE }

        binding.tvRemainTime.text = data.dateTxt
    }

    override fun onDataChanged(data: VoteItem, position: Int) {
        bindVoteInfo(data)
        // The tag and logData are set before delegating so the nested holder has them during its
        // bind, and duplicate binds keep the values from the last full bind.
        voteSwipeItem.itemView.tag = data
        voteSwipeItem.logData = logData
        voteSwipeItem.onDataChanged(data, position)
    }

    override fun onDataDuplicated(data: VoteItem, position: Int) {
        bindVoteInfo(data)
        voteSwipeItem.onDataDuplicated(data, position)
    }
}
