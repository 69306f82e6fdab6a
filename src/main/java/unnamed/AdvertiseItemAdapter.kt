/*
 * Shows BannerUiData items as BannerViewHolder30 pages of a rolling pager. Each page position is
 * mapped through getRealPosition before its advert item or log data is looked up.
 */
package unnamed

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talmetec.advert.data.entity.AdvertiseItem
import com.talmetec.reacting.dao.ReactingLogData

class AdvertiseItemAdapter(property: BaseUnitViewHolder.ViewHolderProperty) : RollingViewPagerAdapter<BannerViewHolder30, BannerUiData>(property.bridgeCallback,property.videoListener) {
    override fun getAdvertiseItemAt(holder: RecyclerView.ViewHolder, position: Int): AdvertiseItem? {
        return getCurrentItemData(getRealPosition(position))?.advertiseItem
    }
    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        return currentList.safeGet(getRealPosition(position))?.logData
    }

    override fun onBindViewHolder(holder: BannerViewHolder30, data: BannerUiData?, position: Int) {
        // When data is null, binding is skipped and the holder keeps whatever it showed before.
        data?.let { holder.onDataChanged(data, position) }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder30 {
       return BannerViewHolder30(parent, property)
    }

}
