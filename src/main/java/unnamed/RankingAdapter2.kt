/*
 * Lists an optional ranking item followed by benefit items. setData replaces the shared item list
 * and redraws every row. Only view type 200 goes to RankingViewHolder; every other type is created
 * and bound by ProductBenefitAdapter.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.unit.data.entity.LabelInfo
import com.minolio.feature.product.unit.view.ranking.RankingView

class RankingAdapter2(
    private val bridgeCallback: ScreenContext?,
    private val rankInfo: LabelInfo? = null
) : ProductBenefitAdapter() {

    override fun getItemCount(): Int = getItems.size

    override fun getItemViewType(position: Int): Int {
        // When safeGet yields no item for the position, the parent's view type is used.
        return getItems.safeGet(position)?.viewType ?: super.getItemViewType(position)
    }

    @CallSuper
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is cast to RankingDao only for view type 200, so any item with that type must
        // carry a RankingDao.
        val item = getItems[position].data
        if (getItemViewType(position) == 200) {
            (holder as RankingViewHolder).setData(item as RankingDao)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    @CallSuper
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 200) {
            RankingViewHolder(RankingView(parent.context), bridgeCallback, rankInfo)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    fun setData(rankData: BenefitViewItem?, dataList: ArrayList<BenefitViewItem>?) {
        // The rank item is added first so it takes position 0; a null or empty list leaves only
        // the rank item, or nothing at all.
        getItems.clear()
        if (rankData != null) {
            getItems.add(rankData)
        }
        if (!dataList.isNullOrEmpty()) {
            getItems.addAll(dataList)
        }
        // The whole list changes, so every row is rebound.
        this.notifyDataSetChanged()
    }

    class RankingViewHolder(
        itemView: View, bridgeCallback: ScreenContext?, rankInfo: LabelInfo? = null
    ) :
        RecyclerView.ViewHolder(itemView) {

        private val rankingView: RankingView = itemView as RankingView

        init {
            // The callback and label info are applied once, when the holder is created, not on
            // each bind.
            rankingView.initView(bridgeCallback, rankInfo)
        }

        fun setData(data: RankingDao) {
            // The view is re-rendered only when TagChangeChecker.isChanged reports true for this
            // view and data.
            if (TagChangeChecker.isChanged(itemView, data)) {
                rankingView.setData(data)
            }
        }
    }
}
