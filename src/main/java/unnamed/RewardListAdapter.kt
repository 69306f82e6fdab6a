/*
 * Shows review reward entries in a RecyclerView from a private list that the adapter owns.
 * setRewardList and clear replace that list and trigger a full refresh, and each row's holder
 * shows the item's msg and reward text.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.review.data.entity.ReviewRewardItem

/**
 * 리뷰 작성 사은품 목록 어댑터.
 */
class RewardListAdapter: RecyclerView.Adapter<RewardListAdapter.RewardViewHolder>() {
    /**
     * Holds its own copy of the entries, so later changes to a caller's list do not reach the
     * adapter.
     */
    private val rewardItems = ArrayList<ReviewRewardItem>()

    fun clear() {
        rewardItems.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params resolve.
        val view = inflater.inflate(R.layout.view_item_review_reward, parent, false)
        return RewardViewHolder(view)
    }

    override fun onBindViewHolder(vh: RewardViewHolder, position: Int) {
        vh.setRewardItem(getItem(position))
    }

    override fun getItemCount() = rewardItems.size

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until getItemCount().
     */
    fun getItem(position: Int): ReviewRewardItem = rewardItems[position]

    fun setRewardList(rewardList: ArrayList<ReviewRewardItem>?) {
        rewardItems.clear()

        // A null or empty list leaves the adapter empty, which has the same effect as clear().
        if (!rewardList.isNullOrEmpty()) {
            rewardItems.addAll(rewardList)
        }

        notifyDataSetChanged()
    }

    class RewardViewHolder(
        rootView: View
    ): RecyclerView.ViewHolder(rootView) {
        /**
         * Both views are looked up once when the holder is made and reused on every bind.
         */
        private val titleView: TextView = rootView.findViewById(R.id.tvTitle)
        private val descView: TextView = rootView.findViewById(R.id.tvDesc)

        fun setRewardItem(rewardItem: ReviewRewardItem) {
            titleView.text = rewardItem.msg
            descView.text = rewardItem.reward
        }
    }
}
