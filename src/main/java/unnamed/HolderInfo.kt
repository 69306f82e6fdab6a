/*
 * Describes one list entry: the view holder class to create, its data and span, and mutable flags
 * for stickiness, logging, ads and impressions. Only clazz, data and spanItem take part in equals
 * and hashCode.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.talmetec.advert.data.entity.AdvertiseItem
import com.talmetec.reacting.dao.ReactingLogData

data class HolderInfo(
        val clazz: Class<out BaseUnitViewHolder>?,
        val data: Any? = null,
        var spanItem: GridSpanItem = GridSpanItem.SupportGridSpan()) : ImpressionControl {
    var isSticky: Boolean = false
    var logData: ReactingLogData? = null

    var advertiseItem: AdvertiseItem? = null
    var advertiseItemForTrackingLog: AdvertiseItem? = null
    var isChanged: Boolean = false
    var extraData: Any? = null
    override var isImpressionRequire: Boolean = false
    var viewType: Int = -1
    var type: Int = 1
    /**
     * Each index starts at NO_POSITION until real positions are assigned.
     */
    var indexInfo: IndexInfo = IndexInfo(RecyclerView.NO_POSITION, RecyclerView.NO_POSITION, RecyclerView.NO_POSITION)

    data class IndexInfo(val sectionKey: Int, val sectionIndex: Int, val itemIndex: Int)
}
