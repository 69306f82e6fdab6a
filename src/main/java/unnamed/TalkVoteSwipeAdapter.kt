/*
 * Adapter of vote items whose holders, built as TTalkVoteSwipeItemViewHolder, forward a vote
 * selection to onVoteAction. setData replaces the whole list and the adapter-level log data, then
 * redraws everything. Log data for a position comes from the item itself, and an out-of-range
 * position gives null.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.template.presentation.unit.talk.vote.item.TTalkVoteSwipeItemViewHolder
import unnamed.BaseUnitViewHolder as ViewHolderConfig

class TalkVoteSwipeAdapter(
    property: ViewHolderConfig.ViewHolderProperty,
    private val onVoteAction: BinaryFunction<VoteItem, VoteItem.SelectVoteData, Unit>,
) : BaseAdvertAdapter<TTalkVoteSwipeItemViewHolder, VoteItem>(property.bridgeCallback, property.videoListener) {

    private val voteItems = arrayListOf<VoteItem>()

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        return voteItems.safeGet(position)?.logData
    }

    override fun getCurrentList(): List<VoteItem> = voteItems

    override fun getItemCount(): Int = voteItems.size

    override fun onBindHolder(holder: TTalkVoteSwipeItemViewHolder, position: Int) { }
    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int
    ): TTalkVoteSwipeItemViewHolder { return TTalkVoteSwipeItemViewHolder(parent, property) { item, selectData ->
        // A vote without selection data has nothing to report.
        if (selectData != null) onVoteAction(item, selectData)
    } }

    fun setData(data: List<VoteItem>, logData: ReactingLogData?) {
        // The adapter-level logData is set before the list changes so the redraw triggered below
        // already sees it.
        this.logData = logData
        voteItems.clear()
        voteItems.addAll(data)
        notifyDataSetChanged()
    }
}
