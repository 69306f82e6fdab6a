/*
 * Extends the select-box adapter with an option row for deal items. View type 0 gets an
 * OptionViewHolder inflated from the dropdown-option layout and given the click and alarm
 * callbacks. All other types are created by the base adapter. Binding fills type-0 rows with the
 * item and highlights its name, and leaves other types unbound here.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import unnamed.OptionViewHolder4 as OptionViewHolder

class SelectBoxItemAdapter(
    private val onItemClicked: (Int, ProductItemInfo) -> Unit,
    private val onApplyAlarm: (ProductItemInfo) -> Unit
) : SelectBoxAdapter<DealItemBase>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                OptionViewHolder(
                    ListItemDropdownOptionBinding.inflate(getInflater(parent), parent, false),
                    onItemClicked,
                    onApplyAlarm
                )
            }

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A position that has no item is skipped without binding.
        val item = getItem(position) ?: return
        when (getItemViewType(position)) {
            0 -> {
                (holder as? OptionViewHolder)?.let {
                    it.setData(item)
                    highlightText(it.getNameTextView(), item.selectBoxItemName)
                }
            }
        }
    }
}
