/*
 * Advert adapter that keeps its own item list, replaced as a whole by setData, and gives the base
 * adapter each position's log data. Holders are built from the shared property, and binding does
 * nothing here.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import unnamed.MathUtils3 as MathUtils

/**
 * The content width passed to the base adapter is 280 converted with toPx and rounded to an Int.
 */
class ReactingBannerAdapter2(property: ViewHolderProperty) :
    BaseAdvertAdapter<TesterZoneViewHolder, TesterZoneContentUiData>(
        property = property,
        contentWidth = MathUtils.roundToInt(280.toPx()),
    ) {

    val items = arrayListOf<TesterZoneContentUiData>()

    override fun getCurrentList(): ArrayList<TesterZoneContentUiData> {
        return items
    }

    fun setData(itemList: List<TesterZoneContentUiData>, logData: ReactingLogData?) {
        this.logData = logData

        items.clear()
        items.addAll(itemList)
        // Refreshes the whole list, so every visible row is rebound with no per-item diff.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): TesterZoneViewHolder {
        return TesterZoneViewHolder(parent, property)
    }

    override fun onBindHolder(holder: TesterZoneViewHolder, position: Int) {

    }


    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        // Returns the item's own log data, not the adapter-level value that setData stores.
        val item = items.safeGet(position)
        return item?.logData
    }
}
