/*
 * Tells DiffUtil how to compare AdminBottomSheetItem entries when the list is updated.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import unnamed.AdminBottomSheetItem as SelectableItem

class ItemDiffCallback2 : DiffUtil.ItemCallback<SelectableItem>() {


    /**
     * Compares whole items with ==, so two items that differ by equals count as different items
     * rather than as one changed item.
     */
    override fun areItemsTheSame(oldItem: SelectableItem, newItem: SelectableItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: SelectableItem, newItem: SelectableItem): Boolean {
        return oldItem.selected == newItem.selected
    }

}
