/*
 * Sets the diff rules for HolderInfo rows: two rows are the same item only if they are the same
 * instance.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class HolderInfoDiffCallback(): DiffUtil.ItemCallback<HolderInfo>() {

    override fun areItemsTheSame(oldItem: HolderInfo, newItem: HolderInfo): Boolean {
        return oldItem === newItem
    }

    override fun areContentsTheSame(oldItem: HolderInfo, newItem: HolderInfo): Boolean {
        // Null old data or either change flag makes contents differ, forcing a rebind.
        return oldItem.clazz == newItem.clazz && oldItem.data != null && oldItem.data!!.equals(newItem.data) && !oldItem.isChanged && !newItem.isChanged
    }



}
