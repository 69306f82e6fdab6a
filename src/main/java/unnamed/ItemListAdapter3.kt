/*
 * Recycler adapter that keeps its own list of InnerUnitUiData items, creates TitleAreaViewHolder
 * rows and supplies each position's log data to the base advert adapter. setData replaces the
 * whole list and sets the content width before the rows are redrawn.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import kotlin.math.roundToInt

class ItemListAdapter3(property: ViewHolderProperty) : BaseAdvertAdapter<TitleAreaViewHolder, InnerUnitUiData>(property) {
    val dataList = ArrayList<InnerUnitUiData>()

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): TitleAreaViewHolder {
        return TitleAreaViewHolder(parent, property)
    }

    override fun onBindHolder(holder: TitleAreaViewHolder, position: Int) {
    }

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        return dataList.safeGet(position)?.logData
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setData(dataList: ArrayList<InnerUnitUiData>, context: Context) {
        // The width is set before the list changes, so the redraw started by notifyDataSetChanged
        // already sees it.
        contentWidth = DensityUtils.dpToPx(context, 270F)
        // The items are copied into the adapter's own list, so later adds or removes on the
        // caller's list do not reach the adapter.
        this.dataList.clear()
        this.dataList.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's live list, not a copy.
     */
    override fun getCurrentList(): ArrayList<InnerUnitUiData> {
        return dataList
    }
}
