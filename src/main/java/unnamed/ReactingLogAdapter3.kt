/*
 * Shows theme recommendation items as banner holders in a RecyclerView and gives the logging data
 * for each position. All reads use one local list: binding, item count, log lookups and
 * getCurrentList. Only setData replaces it.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData

@StabilityInferred(parameters = 0)
internal class ReactingLogAdapter3(property: BaseUnitViewHolder.ViewHolderProperty) :
    BaseAdvertAdapter<BannerViewHolder23, MenuThemeRecommendInnerUiData>(
        property
    ) {

    /**
     * setData copies the caller's elements in here, so adding to or removing from the passed list
     * has no effect until setData runs again.
     */
    private val items: ArrayList<MenuThemeRecommendInnerUiData> = ArrayList()

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        return safeGet(items, position)?.logData
    }

    override fun getCurrentList(): List<MenuThemeRecommendInnerUiData> {
        // Returns the backing list itself, not a copy, so callers see later setData changes.
        return items
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindHolder(holder: BannerViewHolder23, position: Int) {
        safeGet(items, position)?.run {
            holder.setData(this)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder23 {
        val binding = ItemMenuThemeRecommBinding.inflate(getInflater(parent), parent, false)
        return BannerViewHolder23(binding)
    }

    fun setData(dataList: ArrayList<MenuThemeRecommendInnerUiData>) {
        items.clear()
        items.addAll(dataList)
        // Redraws every row, since no per-item difference is computed.
        notifyDataSetChanged()
    }
}
