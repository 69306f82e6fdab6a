/*
 * Feeds time-deal items into a rolling view pager, creating one holder per page and binding only
 * non-null items. Log data comes from the item at the pager position converted by getRealPosition.
 * Recycled holders stop their timer before the base recycle runs.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData

internal class ReactingAdapter2(property: ViewHolderProperty) : RollingViewPagerAdapter<TimeDealItemViewHolder, TimedealItemUiData>(
    property.bridgeCallback, property.videoListener) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): TimeDealItemViewHolder {
        return TimeDealItemViewHolder(parent, property)
    }

    override fun onBindViewHolder(holder: TimeDealItemViewHolder, data: TimedealItemUiData?, position: Int) {
        // A null item leaves the holder showing whatever it was last bound with.
        if (data != null) {
            holder.onDataChanged(data, position)
        }
    }

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        return getCurrentItemData(getRealPosition(position))?.logData
    }

    override fun onViewRecycled(holder: TimeDealItemViewHolder) {
        // The timer is stopped before the base class handles the recycle, so a reused holder does
        // not keep ticking for its old item.
        holder.stopTimer()
        super.onViewRecycled(holder)
    }
}
