/*
 * Shows the vote options in a grid whose holder type and span count both follow the vote's current
 * VoteUiType, which setData replaces as a whole. Text votes go through a local check that allows
 * one vote per list before reporting. Product holders get the owner's action directly.
 */
package unnamed

import android.view.ViewGroup
import unnamed.BaseUnitViewHolder.ViewHolderProperty
import unnamed.VoteItem.SelectVoteData

class VoteListAdapter(
    property: ViewHolderProperty,
    private val onVoteAction: ParamFunction<in SelectVoteData, Unit>
) : BaseAdvertAdapter<BaseUnitViewHolder, SelectVoteData>(property) {
    private var voteUiType = VoteUiType.VOTE_TYPE_TEXT
    private val voteItems = arrayListOf<SelectVoteData>()

    override fun getItemViewType(position: Int): Int {
        // Every item uses the same view type, the ordinal of the current vote UI type.
        return voteTypeIndex
    }

    private val voteTypeIndex: Int
        get() = voteUiType.ordinal

    private val voteSpanCount: Int
        get() = voteUiType.spanCount

    override fun getItemCount(): Int {
        return voteItems.size
    }

    fun getSpanSize(): Int {
        return voteSpanCount
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseUnitViewHolder {
        return when (viewType) {
            VoteUiType.VOTE_TYPE_PRODUCT.ordinal -> {
                VoteItemHolder(parent, property, onVoteAction)
            }

            VoteUiType.VOTE_TYPE_PRODUCT_DETAIL.ordinal -> {
                VoteItemViewHolder(parent, property, onVoteAction)
            }

            else -> {
                // Any other ordinal, including the text type, builds a text holder.
                VoteTextHolder(parent, property, ::onVoteClicked)
            }
        }
    }

    override fun onBindHolder(holder: BaseUnitViewHolder, position: Int) {}

    fun setData(data: VoteItem) {
        voteUiType = data.voteUiType
        voteItems.clear()
        voteItems.addAll(data.voteItems)
        notifyDataSetChanged()
    }

    private fun onVoteClicked(item: SelectVoteData) {
        // 이미 참여중이면 무시
        if (voteItems.isNotEmpty() && voteItems.any { it.myVote }) {
            return
        }
        // Marks the choice and flags every item for the pre-vote animation, then redraws all rows
        // before reporting the vote.
        item.myVote = true
        voteItems.forEach {
            it.voteBeforeAnimStart = true
        }
        notifyItemRangeChangedAll()

        onVoteAction.invoke(item)
    }

    override fun getCurrentList(): ArrayList<SelectVoteData> {
        return voteItems
    }
}
