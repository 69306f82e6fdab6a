/*
 * RecyclerView adapter that holds a flat item list and picks one of two holder types by view type.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ItemListAdapter : RecyclerView.Adapter<BaseViewHolder2<*, *>>() {

    private val items = ArrayList<BasePBItem>()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    /**
     * Replaces the whole list and redraws every row, with no per-item diffing.
     */
    fun setData(dataList: List<BasePBItem>) {
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder2<*, *>, position: Int) {
        val item = items[position]
        holder.setData(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            BaseViewHolder2<*, *> {
        // Only the EMPTY_BASKET ordinal gets BindingViewHolder3; every other view type, including
        // unknown ones, gets ProductItemViewHolder4.
        return if(ProductViewType.EMPTY_BASKET.ordinal == viewType) BindingViewHolder3(parent) else
            ProductItemViewHolder4(parent)
    }
}
