/*
 * Adapter over its own list of HolderInfo, creating EventScrollInnerHolder views with the shared
 * property and uiMaskSpec; setData replaces the list and redraws every item.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import unnamed.BaseUnitViewHolder as ReactingHolder

class VideoListAdapter(
    property: ReactingHolder.ViewHolderProperty,
    private val uiMaskSpec: StoreUiMaskSpec
) : BaseAdvertAdapter<EventScrollInnerHolder, HolderInfo>(property.bridgeCallback, property.videoListener) {
    private val items = ArrayList<HolderInfo>()

    /**
     * Returns the live backing list, not a copy.
     */
    override fun getCurrentList(): ArrayList<HolderInfo> {
        return items
    }

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? = items.safeGet(position)?.logData

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): EventScrollInnerHolder {
        return EventScrollInnerHolder(parent, property, uiMaskSpec)
    }

    override fun onBindHolder(holder: EventScrollInnerHolder, position: Int) {
        // When safeGet yields null for a position, the holder is left unbound.
        items.safeGet(position)?.let {
            holder.setData(it, position)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setData(dataList: ArrayList<HolderInfo>) {
        // Entries are copied into items, so later changes to dataList do not reach the adapter.
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }
}
