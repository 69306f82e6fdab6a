/*
 * Adapter for a stack of swipe items whose count, log data and current list all come from one
 * backing list. The holder class is picked as each holder is created, from the display mall flag
 * rather than viewType, and setData swaps the whole list and redraws everything.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData

@StabilityInferred(parameters = 0)
class ReactingItemAdapter(property: ViewHolderProperty) : BaseAdvertAdapter<RecyclerView.ViewHolder, StackSwipeItemUiData>(property) {
    private val items = ArrayList<StackSwipeItemUiData>()
    override fun getItemCount(): Int = items.size

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (property.bridgeCallback.displayMall.isEmartMallOrGrocery)
            DiscountItemViewHolder(parent, property)
        else
            StackSwipeItemHolder(parent, property)
    }

    override fun onBindHolder(holder: RecyclerView.ViewHolder, position: Int) { }

    /**
     * Looks up log data by position in the same list that getItemCount and getCurrentList expose.
     */
    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        return items.safeGet(position)?.logData
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: StackSwipeData) {
        items.clear()
        items.addAll(data.itemList)
        notifyDataSetChanged()
    }

    override fun getCurrentList() = items
}
