/*
 * Static helpers that attach reacting log data, and optionally an advert item, to list view
 * holders. The bind overloads set logData, then call enqueueImpression, then assign advertiseItem.
 * setLogDataAndAdvertHolder assigns both values without queuing an impression.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.talmetec.advert.data.entity.AdvertiseItem
import com.talmetec.reacting.dao.ReactingLogData
import com.tool.compose.core.UiItem

class ReactingLogBinder {
    companion object {
        @JvmStatic
        fun onBindViewHolder(holder: BaseViewHolder5,
            logData: ReactingLogData?,
            advertiseItem: AdvertiseItem? = null,
        ) {
            holder.run {
                this.logData = logData
                // This call runs before advertiseItem is assigned, so anything it reads from
                // advertiseItem is still the previous bind's value.
                enqueueImpression()
                this.advertiseItem = advertiseItem
            }
        }

        @JvmStatic
        fun setLogDataAndAdvertHolder(
            holder: RecyclerView.ViewHolder,
            logData: ReactingLogData?,
            advertiseItem: AdvertiseItem? = null
        ) {
            // A holder of any other type is left untouched.
            if (holder is BaseViewHolder5) {
                holder.logData = logData
                holder.advertiseItem = advertiseItem
            } else if (holder is BaseUnitViewHolder) {
                holder.logData = logData
                holder.advertiseItem = advertiseItem
            }
        }
        @JvmStatic
        fun onBindViewHolder(holder: BaseUnitViewHolder,
            logData: ReactingLogData?,
            advertiseItem: AdvertiseItem? = null
        ) {
            holder.run{
                this.logData = logData
                enqueueImpression()
                this.advertiseItem = advertiseItem
            }
        }
        @JvmStatic
        fun onBindViewHolder(holder: BaseViewHolder5,
            logData: ReactingLogData?
        ) {
            // Passing null clears any advert item left on the holder from an earlier bind.
            onBindViewHolder(holder, logData, null)
        }
        @JvmStatic
        fun onBindViewHolder(holder: ReactingViewHolder,
            logData: ReactingLogData?
        ) {
            // This holder type gets only log data, never an advert item.
            holder.run{
                this.logData = logData
                enqueueImpression()
            }
        }

        /**
         * Uses the top-level enqueueImpression with the screen context and the item's own log
         * data, with no holder involved.
         */
        fun sendImpression(uiItem: UiItem<*>, bridgeCallback: ScreenContext) = enqueueImpression(bridgeCallback, uiItem.logData)
    }
}
