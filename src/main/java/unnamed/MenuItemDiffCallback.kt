package unnamed

import androidx.recyclerview.widget.DiffUtil

/**
 * Admin menu rows are the same row when their ids match (ids are handed out once per row), and
 * unchanged when every field, stateData included, is equal.
 */
class MenuItemDiffCallback : DiffUtil.ItemCallback<MenuItem2>() {
    override fun areItemsTheSame(oldItem: MenuItem2, newItem: MenuItem2): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: MenuItem2, newItem: MenuItem2): Boolean = oldItem == newItem
}
