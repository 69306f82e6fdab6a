/*
 * Feeds a RecyclerView from an internal list of ProductItemInfo that setData replaces wholesale,
 * binding each row through an OptionViewHolder4 built on an inflated dropdown-option layout and
 * given both the item-click and alarm-apply callbacks.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class AlarmListAdapter(
    private val onItemClicked: (Int, ProductItemInfo) -> Unit,
    private val onApplyAlarm: (ProductItemInfo) -> Unit) : RecyclerView.Adapter<OptionViewHolder4>() {
    private val items: MutableList<ProductItemInfo> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    fun setData(data: List<ProductItemInfo>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: OptionViewHolder4, position: Int) {
        // getOrNull leaves the holder unbound, rather than throwing, if position falls outside
        // items.
        val data = items.getOrNull(position)
        if (data != null) {
            holder.setData(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder4 {
        val binding = ListItemDropdownOptionBinding.inflate(LayoutInflaterProvider.getInflater(parent), parent, false)
        return OptionViewHolder4(binding, onItemClicked, onApplyAlarm)
    }
}
