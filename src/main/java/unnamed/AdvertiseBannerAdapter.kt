/*
 * Backs a RecyclerView with a banner list held inside the adapter, which setData replaces
 * wholesale. The advertising data and reaction log data for a position are both read from that
 * same list through getCurrentList, so they stay aligned with getItemCount.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.advert.data.entity.AdvertiseItem
import com.talmetec.reacting.dao.ReactingLogData

class AdvertiseBannerAdapter(property: ViewHolderProperty) :
    BaseAdvertAdapter<ProductViewHolder2, TripleImgItemProductUiData>(property) {

    private var currentList = ArrayList<TripleImgItemProductUiData>()

    init {
        setHasStableIds(false)
    }

    override fun getAdvertiseItemAt(holder: RecyclerView.ViewHolder, position: Int): AdvertiseItem? {
        return getCurrentList().safeGet(position)?.adData
    }

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        return getCurrentList().safeGet(position)?.logData
    }

    override fun getCurrentList(): List<TripleImgItemProductUiData> {
        return currentList
    }

    override fun getItemCount(): Int {
        return getCurrentList().size
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ProductViewHolder2 {
        return ProductViewHolder2(parent, property)
    }

    override fun onBindHolder(holder: ProductViewHolder2, position: Int) {}

    /**
     * The items are copied into the adapter's own list rather than keeping the caller's list, so
     * later changes to dataList do not reach the adapter. notifyDataSetChanged then redraws every
     * row, because no per-item diff is computed.
     */
    fun setData(dataList: ArrayList<TripleImgItemProductUiData>) {
        currentList.clear()
        currentList.addAll(dataList)
        notifyDataSetChanged()
    }
}
