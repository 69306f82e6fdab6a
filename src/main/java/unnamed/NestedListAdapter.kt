package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.template.presentation.unit.content.item.TContentItemHolder
import com.talmetec.reacting.dao.ReactingLogData

/**
 * Horizontal row of T content items inside NestedListViewHolder; each item is bound by
 * TContentItemHolder through its data listener.
 */
class NestedListAdapter(property: ViewHolderProperty) :
    BaseAdvertAdapter<TContentItemHolder, TContentItemUiData>(property) {

    private val currentList = ArrayList<TContentItemUiData>()

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        return currentList.safeGet(position)?.swipeLogData
    }

    override fun getCurrentList(): List<TContentItemUiData> = currentList

    override fun getItemCount(): Int = currentList.size

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): TContentItemHolder {
        return TContentItemHolder(parent, property)
    }

    override fun onBindHolder(holder: TContentItemHolder, position: Int) {}

    /**
     * Replaces all contents with a copy of dataList.
     */
    fun setData(dataList: ArrayList<TContentItemUiData>) {
        currentList.clear()
        currentList.addAll(dataList)
        notifyDataSetChanged()
    }
}
