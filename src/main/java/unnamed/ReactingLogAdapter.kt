/*
 * Shows MenuRecommendUiData rows in BannerViewHolder19 views. Item count, binding and log-data
 * lookup all read the items list. setData replaces the whole list. Lookups go through safeGet, and
 * when it returns null, binding is skipped and getLogDataAt returns null.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData

class ReactingLogAdapter(property: BaseUnitViewHolder.ViewHolderProperty) :
    BaseAdvertAdapter<BannerViewHolder19, MenuRecommendUiData>(property) {

    @JvmField
    val items = ArrayList<MenuRecommendUiData>()

    override fun getCurrentList(): List<MenuRecommendUiData> {
        return items
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getLogDataAt(
        holder: RecyclerView.ViewHolder,
        position: Int
    ): ReactingLogData? {
        return safeGet(items, position)?.logData
    }

    public fun setData(dataList: ArrayList<MenuRecommendUiData>) {
        // Copies the entries into items, so later changes to the caller's list do not change the
        // adapter.
        items.clear()
        items.addAll(dataList)
        // No diff is computed, so every row is bound again.
        notifyDataSetChanged()
    }

    override fun onBindHolder(holder: BannerViewHolder19, position: Int) {
        safeGet(items, position)?.let(holder::setData)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder19 {
        return BannerViewHolder19(
            BannerItemBinding2.inflate(parent.getInflater(), parent, false)
        )
    }

}
