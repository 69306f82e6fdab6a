/*
 * Adapter that keeps its own list of TesterZoneContentUiData2 items, replaced as a whole by
 * setData together with shared log data. It gives the base advert adapter each item's log data by
 * position, with a content width of 280 passed through toPx and rounded.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import kotlin.math.roundToInt
import unnamed.BaseUnitViewHolder.ViewHolderProperty

class PromoItemAdapter(property: ViewHolderProperty) : BaseAdvertAdapter<PromoItemViewHolder, TesterZoneContentUiData2>(property, contentWidth = 280.toPx().roundToInt()) {
    private val items = ArrayList<TesterZoneContentUiData2>()
    override fun getCurrentList(): ArrayList<TesterZoneContentUiData2> = items

    public override fun onCreateHolder(parent: ViewGroup, viewType: Int): PromoItemViewHolder {
        return PromoItemViewHolder(parent, property)
    }

    override fun onBindHolder(holder: PromoItemViewHolder, position: Int) {

    }

    override fun getItemCount(): Int = items.size

    /**
     * logData is stored before the list is swapped and notifyDataSetChanged runs, so rebinds see
     * the new value; every row is redrawn.
     */
    fun setData(itemList: List<TesterZoneContentUiData2>, logData: ReactingLogData?) {
        this.logData = logData
        items.clear()
        items.addAll(itemList)

        notifyDataSetChanged()
    }

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        return items.safeGet(position)?.logData
    }
}
