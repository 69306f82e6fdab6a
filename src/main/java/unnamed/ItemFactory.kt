/*
 * Builds ListItemData for a view type and item, attaching an advertising item only when the item
 * is an AdvertInfo whose isAdvertise is true. It also offers helpers that set an index or log data
 * and return the same instance.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData

class ItemFactory {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(viewType: Int, item: Any? = null, spanCount: GridSpanItem = GridSpanItem.SupportGridSpan(false)): ListItemData {
            val baseRecyclerData = ListItemData(
                viewType,
                item,
                spanCount
            ).setAdvertise(
                when {
                    item is AdvertInfo && item.isAdvertise -> PvAdvertiseItemFactory.getAdvertiseItemForPV(item)
                    else -> null
                }
            )
            return baseRecyclerData
        }

        @JvmStatic
        fun ListItemData.setEndlessIndex(endlessIndex: Int): ListItemData {
            return this.apply {
                setIndex(endlessIndex)
            }
        }

        @JvmStatic
        fun ListItemData.setReacting(logData: ReactingLogData?): ListItemData {
            return this.setLogData(logData)
        }

        @JvmStatic
        fun create(viewType: Int, item: Any?, logData: ReactingLogData?): ListItemData {
            // Uses the default span, then attaches logData.
            return create(viewType, item).setLogData(logData)
        }
    }

}
